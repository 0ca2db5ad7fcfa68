/*
 * Fetches auth info. The AuthInfoParams cast from the base class's parameters are passed, by a
 * task fired from invokeLogic, to the subscribe repository's getAuthInfo, with the
 * AuthInfoResponse reported through defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.subscribe.AuthInfoParams;
import com.solmelio.gansu.dao.model.response.subscribe.AuthInfoResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getSubscribeRepository().getAuthInfo.
 */
public class AuthInfoListLogic extends BaseLogic {

    /**
     * Unlike the other auth requests, this one needs its own AuthInfoParams rather than
     * CommonParams.
     */
    private AuthInfoParams params;

    public AuthInfoListLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (AuthInfoParams) getCommonParams();
    }

    protected AuthInfoListLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        // A ClassCastException here aborts construction of the Messenger variant as well.
        params = (AuthInfoParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<AuthInfoResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getSubscribeRepository().getAuthInfo(params);
            }
        });
    }
}
