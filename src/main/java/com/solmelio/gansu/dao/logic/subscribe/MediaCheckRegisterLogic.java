/*
 * Asks the subscribe repository for a registration check and expects a CheckRegisterResponse.
 * Typed params are read from the base class in the constructor. invokeLogic submits one
 * ConcurrentTask, built on defaultCallBack, whose call performs that check.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.subscribe.MediaCheckRegisterParams;
import com.solmelio.gansu.dao.model.response.subscribe.CheckRegisterResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getSubscribeRepository().checkRegister.
 */
public class MediaCheckRegisterLogic extends BaseLogic {

    private MediaCheckRegisterParams params;

    public MediaCheckRegisterLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // If the bundle holds a params type other than MediaCheckRegisterParams, this cast throws,
        // so construction fails before any task is created.
        params = (MediaCheckRegisterParams) getCommonParams();
    }

    protected MediaCheckRegisterLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (MediaCheckRegisterParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CheckRegisterResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // call is declared to return Object, so the generic argument is the only place
                // where the expected result type is stated.
                return DataRepository.getInstance(context).getSubscribeRepository().checkRegister(params);
            }
        });
    }
}
