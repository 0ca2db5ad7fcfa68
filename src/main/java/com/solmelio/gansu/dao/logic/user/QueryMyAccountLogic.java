/*
 * Queries the account. The constructors cast the common params to MyAccountParams, and invokeLogic
 * gives fireConcurrenceTask a ConcurrentTask bound to defaultCallBack, whose call() returns the
 * comment repository's getMyAccount result, typed as MyAccountResponse.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.user.MyAccountParams;
import com.solmelio.gansu.dao.model.response.user.MyAccountResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * @des 查询我的账户逻辑
 */
public class QueryMyAccountLogic extends BaseLogic {
    /**
     * Same type as in MyAccountLogic, which sends it to getAccountDetail instead and expects an
     * AccountDetailResponse.
     */
    private MyAccountParams params;

    public QueryMyAccountLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (MyAccountParams) getCommonParams();
    }

    protected QueryMyAccountLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = (MyAccountParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<MyAccountResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The MyAccountResponse type argument is not checked against this value, since
                // call() returns Object.
                return DataRepository.getInstance(context).getCommentRepository().getMyAccount(params);
            }
        });
    }
}
