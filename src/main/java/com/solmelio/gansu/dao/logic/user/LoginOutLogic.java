/*
 * Logs the user out. The constructors cast the base-class parameters to LoginOutParams, and
 * invokeLogic wraps logout on the comment repository in a ConcurrentTask typed for CommonResponse.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.user.LoginOutParams;
import com.solmelio.gansu.dao.repository.DataRepository;

public class LoginOutLogic extends BaseLogic {
    private LoginOutParams params;

    /**
     * Declared before the public constructor, unlike the sibling logics, but it follows the same
     * pattern: super(...) first, then the parameter cast.
     */
    protected LoginOutLogic(Context context, Messenger msg, Bundle inBundle) {
        super(context,msg,inBundle);
        params = (LoginOutParams) getCommonParams();
    }

    public LoginOutLogic(Context context, RemoteCallbackList remoteCallbackList,Bundle inBundle) {
        super(context, remoteCallbackList,inBundle);
        params = (LoginOutParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // A new task is built on each invokeLogic call, so every invocation submits a fresh task
        // carrying the same params.
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return DataRepository.getInstance(context)
                        .getCommentRepository()
                        .logout(params);
            }


        });
    }
}
