/*
 * Requests that a code be sent: the constructors cast the inherited common params to
 * SendCodeParams, and invokeLogic fires a ConcurrentTask typed with CommonResponse whose call()
 * passes them to the comment repository's sendCode.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.user.SendCodeParams;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * 发送验证码
 */
public class SendCodeLogic extends BaseLogic {

    /**
     * Set once in a constructor and reused unchanged for every invokeLogic call; null if
     * getCommonParams returned null.
     */
    private SendCodeParams params;

    protected SendCodeLogic(Context context, Messenger callBackMessenger, Bundle bundle) {
        super(context, callBackMessenger, bundle);
        params = (SendCodeParams) getCommonParams();
    }

    public SendCodeLogic(Context context, RemoteCallbackList remoteCallback, Bundle bundle) {
        super(context, remoteCallback, bundle);
        params = (SendCodeParams) getCommonParams();
    }


    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The repository is fetched inside call(), so the lookup happens when the task
                // runs.
                return DataRepository.getInstance(context).getCommentRepository().sendCode(params);
            }
        });
    }
}
