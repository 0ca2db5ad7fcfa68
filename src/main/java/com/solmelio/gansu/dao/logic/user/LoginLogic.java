/*
 * Performs a login. LoginParams are cast from the base-class parameters in either constructor.
 * invokeLogic hands fireConcurrenceTask a ConcurrentTask that calls login on the comment
 * repository and expects a LoginResult.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.user.LoginParams;
import com.solmelio.gansu.dao.model.response.user.LoginResult;
import com.solmelio.gansu.dao.repository.DataRepository;

public class LoginLogic extends BaseLogic {
    /**
     * Assigned right after super(...) in each constructor. invokeLogic assumes it is already set
     * and does not re-read getCommonParams().
     */
    private LoginParams params;

    public LoginLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context,callback,bundle );
        params = (LoginParams) getCommonParams();
    }

    protected LoginLogic(Context context, Messenger msg, Bundle inBundle) {
        super(context,msg,inBundle);
        params = (LoginParams) getCommonParams();
    }
    @Override
    public void invokeLogic() {
        // Typed for LoginResult, the same result LoginByCodeLogic produces from its code-based
        // request.
        fireConcurrenceTask(new ConcurrentTask<LoginResult>(defaultCallBack){
            @Override
            public Object call() {
                return DataRepository.getInstance(context).
                        getCommentRepository().
                        login(params);
            }
        });
    }
}
