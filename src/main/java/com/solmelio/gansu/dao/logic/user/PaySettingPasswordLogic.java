/*
 * Requests pay-password setting data. The constructors cast the common params to
 * PaySettingPasswordParams, and invokeLogic hands fireConcurrenceTask a ConcurrentTask reporting
 * to defaultCallBack, whose call() passes them to the comment repository's getPaySettingPassword,
 * typed as PaySettingPasswordResponse.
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

public class PaySettingPasswordLogic extends BaseLogic {

    /**
     * Same type that PayValidationPasswordLogic uses; that class calls resetPaySettingPassword
     * instead of getPaySettingPassword.
     */
    private PaySettingPasswordParams params;

    public PaySettingPasswordLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // A mismatched params type fails here with ClassCastException, at construction rather than
        // when the task runs.
        params = (PaySettingPasswordParams) getCommonParams();
    }

    protected PaySettingPasswordLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = (PaySettingPasswordParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<PaySettingPasswordResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getCommentRepository().getPaySettingPassword(params);
            }
        });
    }

}
