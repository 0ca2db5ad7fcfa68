/*
 * Queries the Wx binding status. AccountSettingParams are cast from the common params during
 * construction, and invokeLogic hands fireConcurrenceTask a ConcurrentTask whose call() passes
 * them to getBindWxStatus on the comment repository.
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
import com.solmelio.gansu.dao.model.response.user.BindWxStatusResponse;

/**
 * description: 微信绑定状态
 *
 * @name BindWxStatusLogic.
 */
public class BindWxStatusLogic extends BaseLogic {
    /**
     * Reuses the account-setting params type rather than a dedicated one, so getCommonParams()
     * must return an AccountSettingParams or null, or the cast fails.
     */
    private AccountSettingParams params;

    public BindWxStatusLogic(Context context, RemoteCallbackList callBacks, Bundle bundle) {
        super(context, callBacks, bundle);
        this.params = (AccountSettingParams) getCommonParams();
    }

    /**
     * Protected Messenger-based constructor; params handling is identical to the public one.
     */
    protected BindWxStatusLogic(Context context, Messenger logicMessenger, Bundle bundle) {
        super(context, logicMessenger, bundle);
        this.params = (AccountSettingParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<BindWxStatusResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getCommentRepository().getBindWxStatus(params);
            }
        });
    }
}
