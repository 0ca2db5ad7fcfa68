/*
 * Loads account details. The constructors cast the common params to MyAccountParams, and
 * invokeLogic fires a ConcurrentTask bound to defaultCallBack, whose call() returns the comment
 * repository's getAccountDetail result for those params, typed as AccountDetailResponse.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.user.MyAccountParams;
import com.solmelio.gansu.dao.model.response.user.AccountDetailResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * @des 我的账户逻辑
 */
public class MyAccountLogic extends BaseLogic {
    private MyAccountParams params;

    public MyAccountLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // A null from getCommonParams() passes the cast unchanged and reaches getAccountDetail as
        // null.
        params = (MyAccountParams) getCommonParams();
    }

    protected MyAccountLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = (MyAccountParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<AccountDetailResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // call() is declared to return Object, so nothing at compile time ties this value
                // to AccountDetailResponse.
                return DataRepository.getInstance(context).getCommentRepository().getAccountDetail(params);
            }
        });
    }
}
