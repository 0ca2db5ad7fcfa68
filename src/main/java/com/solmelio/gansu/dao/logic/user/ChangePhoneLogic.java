/*
 * Sends a change-phone request. ChangePhoneParams are cast from BaseLogic's common params in the
 * constructor, and invokeLogic hands fireConcurrenceTask a task whose call() sends them to
 * changePhone on the comment repository.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.user.ChangePhoneParams;

/**
 * description: 更改手机号
 *
 * @name ChangePhoneLogic.
 */
public class ChangePhoneLogic extends BaseLogic {

    private ChangePhoneParams params;

    public ChangePhoneLogic(Context context, RemoteCallbackList callBacks, Bundle bundle) {
        super(context, callBacks, bundle);
        // A null common-params value survives the cast and would be forwarded as null to
        // changePhone.
        params = (ChangePhoneParams) getCommonParams();
    }

    protected ChangePhoneLogic(Context context, Messenger logicMessenger, Bundle bundle) {
        super(context, logicMessenger, bundle);
        params = (ChangePhoneParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // Expects only a CommonResponse, the same generic type used for cancelling a news
        // collection.
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getCommentRepository().changePhone(params);
            }
        });
    }
}
