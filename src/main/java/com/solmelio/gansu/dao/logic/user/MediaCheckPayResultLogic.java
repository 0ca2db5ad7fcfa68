/*
 * Checks a payment result. CheckPayResultParams are read from BaseLogic at construction, and
 * invokeLogic submits a ConcurrentTask that calls checkPayResult on the comment repository,
 * expecting only a CommonResponse rather than a payment-specific type.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.user.CheckPayResultParams;
import com.solmelio.gansu.dao.repository.DataRepository;

public class MediaCheckPayResultLogic extends BaseLogic{
    private CheckPayResultParams params;

    public MediaCheckPayResultLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle inBundle) {
        super(context, remoteCallbackList, inBundle);
        params = (CheckPayResultParams) getCommonParams();
    }

    protected MediaCheckPayResultLogic(Context context, Messenger msg, Bundle inBundle) {
        super(context, msg, inBundle);
        params = (CheckPayResultParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {

            @Override
            public Object call() {
                // One check is made per invokeLogic call. No polling or repeat happens here, so
                // any repeated check has to come from the caller.
                return DataRepository.getInstance(context)
                        .getCommentRepository()
                        .checkPayResult(params);
            }


        });
    }
}
