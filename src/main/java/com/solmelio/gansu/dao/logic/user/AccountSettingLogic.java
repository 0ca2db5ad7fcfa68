/*
 * Requests account settings. AccountSettingParams are cast from the common params at construction,
 * and invokeLogic submits through fireConcurrenceTask a ConcurrentTask that calls
 * getAccountSetting on the comment repository with them.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.user.AccountSettingParams;
import com.solmelio.gansu.dao.model.response.user.AccountSettingResponse;

/**
 * description: 账号设置
 *
 * @name AccountSettingLogic.
 */
public class AccountSettingLogic extends BaseLogic {

    /**
     * AuthorityUrlLogic and BindWxStatusLogic also cast to this same params type.
     */
    private AccountSettingParams params;

    public AccountSettingLogic(Context context, RemoteCallbackList callBacks, Bundle bundle) {
        super(context, callBacks, bundle);
        params = (AccountSettingParams) getCommonParams();
    }

    /**
     * Messenger-based variant, protected so only subclasses or same-package code can call it;
     * params are read exactly as in the public constructor.
     */
    protected AccountSettingLogic(Context context, Messenger logicMessenger, Bundle bundle) {
        super(context, logicMessenger, bundle);
        params = (AccountSettingParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<AccountSettingResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getCommentRepository().getAccountSetting(params);
            }
        });
    }
}
