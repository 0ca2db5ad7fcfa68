/*
 * Resolves an authority URL. Construction reuses AccountSettingParams cast from the common params,
 * and invokeLogic hands fireConcurrenceTask a task whose call() asks the comment repository's
 * getAuthorityUrl for an AuthorityUrlResponse.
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
import com.solmelio.gansu.dao.model.response.user.AuthorityUrlResponse;

/**
 * description: 权限设置url
 *
 * @name AuthorityUrlLogic.
 */
public class AuthorityUrlLogic extends BaseLogic {

    /**
     * Same params class as AccountSettingLogic, so the common params must be an
     * AccountSettingParams (or null) for this cast to succeed.
     */
    private AccountSettingParams params;

    public AuthorityUrlLogic(Context context, RemoteCallbackList callBacks, Bundle bundle) {
        super(context, callBacks, bundle);
        params = (AccountSettingParams) getCommonParams();
    }

    protected AuthorityUrlLogic(Context context, Messenger logicMessenger, Bundle bundle) {
        super(context, logicMessenger, bundle);
        params = (AccountSettingParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<AuthorityUrlResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The repository result is returned unchanged as the task's value.
                return DataRepository.getInstance(context).getCommentRepository().getAuthorityUrl(params);
            }
        });
    }
}
