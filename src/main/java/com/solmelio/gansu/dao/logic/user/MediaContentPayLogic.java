/*
 * Creates a content payment. The constructors store the base-class parameters as ContentPayParams,
 * and invokeLogic submits a ConcurrentTask that calls createContentPay on the comment repository,
 * expecting a PayResponse.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.user.ContentPayParams;
import com.solmelio.gansu.dao.model.response.user.PayResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

public class MediaContentPayLogic extends BaseLogic {
    /**
     * Set once per instance; the anonymous task reads this field, not a copy of it, when call()
     * runs.
     */
    private ContentPayParams params;

    public MediaContentPayLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle inBundle) {
        super(context, remoteCallbackList, inBundle);
        params = (ContentPayParams) getCommonParams();
    }

    protected MediaContentPayLogic(Context context, Messenger msg, Bundle inBundle) {
        super(context, msg, inBundle);
        params = (ContentPayParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<PayResponse>(defaultCallBack) {

            @Override
            public Object call() {
                // The result is the same PayResponse type LiveTopUpLogic receives from liveTopUp.
                return DataRepository.getInstance(context)
                        .getCommentRepository()
                        .createContentPay(params);
            }


        });
    }
}
