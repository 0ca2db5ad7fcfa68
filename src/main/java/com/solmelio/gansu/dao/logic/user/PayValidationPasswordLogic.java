/*
 * Resets the pay password. The constructors cast the common params to PaySettingPasswordParams,
 * and invokeLogic hands fireConcurrenceTask a ConcurrentTask reporting to defaultCallBack, whose
 * call() passes them to the comment repository's resetPaySettingPassword, typed as
 * PaySettingPasswordResponse.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.user.PaySettingPasswordParams;
import com.solmelio.gansu.dao.model.response.user.PaySettingPasswordResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

public class PayValidationPasswordLogic extends BaseLogic {
    /**
     * Same params and response types as PaySettingPasswordLogic; only the repository method
     * differs.
     */
    private PaySettingPasswordParams params;

    public PayValidationPasswordLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (PaySettingPasswordParams) getCommonParams();
    }

    /**
     * Protected; the RemoteCallbackList constructor above is the public entry point.
     */
    protected PayValidationPasswordLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = (PaySettingPasswordParams) getCommonParams();
    }


    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<PaySettingPasswordResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The repository is looked up afresh through context on every run.
                return DataRepository.getInstance(context).getCommentRepository().resetPaySettingPassword(params);
            }
        });
    }
}
