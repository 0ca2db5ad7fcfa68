/*
 * Submits a registration: the constructors cast the inherited common params to RegisterParams
 * once, and invokeLogic fires a ConcurrentTask typed with RegisterResult whose call() passes that
 * same object to the comment repository's register.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.user.RegisterParams;
import com.solmelio.gansu.dao.model.response.user.RegisterResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * 注册
 */
public class RegisterLogic extends BaseLogic {
    private RegisterParams params;

    protected RegisterLogic(Context context, Messenger callBackMessenger, Bundle bundle) {
        super(context, callBackMessenger, bundle);
        // The cast runs at construction, so a mismatched params type fails here with
        // ClassCastException rather than inside the task; a null passes the cast and reaches
        // register unchanged.
        params = (RegisterParams) getCommonParams();
    }

    public RegisterLogic(Context context, RemoteCallbackList remoteCallback, Bundle bundle) {
        super(context, remoteCallback, bundle);
        params = (RegisterParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<RegisterResult>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getCommentRepository().register(params);
            }
        });
    }
}
