/*
 * Requests a media id creation from the subscribe repository and expects a MediaIdCreateResponse.
 * Like MediaServiceLogic, it needs only the generic CommonParams. invokeLogic runs the one call
 * inside a ConcurrentTask built on defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.response.subscribe.MediaIdCreateResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getSubscribeRepository().getMediaIdCreate.
 */
public class RegisterMediaLogic extends BaseLogic {

    private CommonParams params;

    public RegisterMediaLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // The cast accepts any object assignable to CommonParams and throws ClassCastException for
        // anything else.
        params = (CommonParams) getCommonParams();
    }

    protected RegisterMediaLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (CommonParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<MediaIdCreateResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getSubscribeRepository().getMediaIdCreate(params);
            }
        });
    }
}
