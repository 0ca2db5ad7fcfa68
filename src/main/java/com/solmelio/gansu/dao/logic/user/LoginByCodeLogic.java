/*
 * Handles login by code. Both constructors cast getCommonParams() to LoginByCodeParams.
 * invokeLogic submits a ConcurrentTask calling loginByCode on the comment repository, with
 * LoginResult as the expected result, the same type LoginLogic uses.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.user.LoginByCodeParams;
import com.solmelio.gansu.dao.model.response.user.LoginResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Description: 验证码登录
 */
public class LoginByCodeLogic extends BaseLogic {

    private LoginByCodeParams params;

    public LoginByCodeLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context,callback,bundle );
        params = (LoginByCodeParams) getCommonParams();
    }

    protected LoginByCodeLogic(Context context, Messenger msg, Bundle inBundle) {
        super(context,msg,inBundle);
        params = (LoginByCodeParams) getCommonParams();
    }
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<LoginResult>(defaultCallBack){
            @Override
            public Object call() {
                // The class keeps no state of its own beyond params. call() only returns what
                // loginByCode produces, and defaultCallBack is the callback attached to the task.
                return DataRepository.getInstance(context).
                        getCommentRepository().
                        loginByCode(params);
            }
        });
    }
}
