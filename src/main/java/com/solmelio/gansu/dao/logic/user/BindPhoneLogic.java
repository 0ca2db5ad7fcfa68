/*
 * Submits a phone-binding request. The constructor casts the common params to BindPhoneParams, and
 * invokeLogic passes fireConcurrenceTask a ConcurrentTask, typed for a BindPhoneResult, whose
 * call() sends them to bindPhone on the comment repository.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.user.BindPhoneParams;
import com.solmelio.gansu.dao.model.response.user.BindPhoneResult;

/**
 * description: 绑定手机号
 *
 * @name BindPhoneLogic.
 */
public class BindPhoneLogic extends BaseLogic {
    private BindPhoneParams params;

    public BindPhoneLogic(Context context, RemoteCallbackList callBacks, Bundle bundle) {
        super(context, callBacks, bundle);
        // If the common params are null, params stays null and that null is handed to bindPhone
        // later.
        this.params = (BindPhoneParams) getCommonParams();
    }

    protected BindPhoneLogic(Context context, Messenger logicMessenger, Bundle bundle) {
        super(context, logicMessenger, bundle);
        this.params = (BindPhoneParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<BindPhoneResult>(defaultCallBack) {
            @Override
            public Object call() {
                // The repository is looked up when call() runs, not when invokeLogic builds the
                // task.
                return DataRepository.getInstance(context).getCommentRepository().bindPhone(params);
            }
        });
    }
}
