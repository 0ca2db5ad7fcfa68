/*
 * Applies media pay settings. MediaPaySetParams are taken from BaseLogic at construction, and
 * invokeLogic wraps setMediaPay on the comment repository in a ConcurrentTask that expects a
 * CommonResponse.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.user.MediaPaySetParams;
import com.solmelio.gansu.dao.repository.DataRepository;

public class MediaPaySetLogic extends BaseLogic {
    /**
     * Null if the base class holds no parameters, since casting null succeeds; call() would then
     * pass null to setMediaPay.
     */
    private MediaPaySetParams params;

    public MediaPaySetLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle inBundle) {
        super(context, remoteCallbackList, inBundle);
        params = (MediaPaySetParams) getCommonParams();
    }

    protected MediaPaySetLogic(Context context, Messenger msg, Bundle inBundle) {
        super(context, msg, inBundle);
        params = (MediaPaySetParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {

        // Passing defaultCallBack means this logic defines no callback of its own.
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return DataRepository.getInstance(context)
                        .getCommentRepository()
                        .setMediaPay(params);
            }


        });
    }
}
