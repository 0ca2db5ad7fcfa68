/*
 * Loads pay-set data. The constructors cast the common params to MyAccountParams, and invokeLogic
 * gives fireConcurrenceTask a ConcurrentTask tied to defaultCallBack, whose call() returns the
 * comment repository's getPaySet result, typed as PaySetResponse.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.user.MyAccountParams;
import com.solmelio.gansu.dao.model.response.user.PaySetResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * @des 充值选项列表页
 */
public class PaySetLogic extends BaseLogic {
    /**
     * Reuses MyAccountParams, the same type that MyAccountLogic and QueryMyAccountLogic cast to.
     */
    private MyAccountParams params;

    public PaySetLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (MyAccountParams) getCommonParams();
    }

    protected PaySetLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = (MyAccountParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<PaySetResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Reads params when the task runs, through the captured outer instance.
                return DataRepository.getInstance(context).getCommentRepository().getPaySet(params);
            }
        });
    }
}
