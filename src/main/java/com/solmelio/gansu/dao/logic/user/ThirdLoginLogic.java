/*
 * Performs a third-party login: the constructors cast the inherited common params to
 * ThirdLoginParams, and invokeLogic fires a ConcurrentTask typed with ThirdLoginResult whose
 * call() passes them to the comment repository's thirdLogin.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.user.ThirdLoginParams;
import com.solmelio.gansu.dao.model.response.user.ThirdLoginResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * 第三方登录
 */
public class ThirdLoginLogic extends BaseLogic {
    /**
     * Assigned once by either constructor; the anonymous task reads it through the enclosing
     * instance when call() runs.
     */
    private ThirdLoginParams params;

    protected ThirdLoginLogic(Context context, Messenger callBackMessenger, Bundle bundle) {
        super(context, callBackMessenger, bundle);
        // Throws ClassCastException here if the supplied params are of another type.
        params = (ThirdLoginParams) getCommonParams();
    }

    public ThirdLoginLogic(Context context, RemoteCallbackList remoteCallback, Bundle bundle) {
        super(context, remoteCallback, bundle);
        params = (ThirdLoginParams) getCommonParams();
    }


    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new ConcurrentTask<ThirdLoginResult>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getCommentRepository().thirdLogin(params);
            }
        });
    }
}
