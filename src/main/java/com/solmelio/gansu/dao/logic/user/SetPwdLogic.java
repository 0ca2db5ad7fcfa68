/*
 * Sets a password: the constructors cast the inherited common params to SetPwdParams, and
 * invokeLogic fires a ConcurrentTask typed with CommonResponse whose call() passes them to the
 * comment repository's setPwd.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.user.SetPwdParams;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * 设置密码
 */
public class SetPwdLogic extends BaseLogic {
    private SetPwdParams params;

    protected SetPwdLogic(Context context, Messenger callBackMessenger, Bundle bundle) {
        super(context, callBackMessenger, bundle);
        // Cast at construction, so a mismatched params type fails before any task is fired; a null
        // passes the cast.
        params = (SetPwdParams) getCommonParams();
    }

    /**
     * Public, while the Messenger constructor is protected.
     */
    public SetPwdLogic(Context context, RemoteCallbackList remoteCallback, Bundle bundle) {
        super(context, remoteCallback, bundle);
        params = (SetPwdParams) getCommonParams();
    }


    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getCommentRepository().setPwd(params);
            }
        });
    }
}
