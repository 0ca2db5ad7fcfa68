/*
 * Requests that an auth code be sent through the subscribe repository and reports a plain
 * CommonResponse. The constructor takes MediaSendAuthCodeParams from the base class. invokeLogic
 * submits a single ConcurrentTask, created with defaultCallBack, that performs the send.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.subscribe.MediaSendAuthCodeParams;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getSubscribeRepository().sendAuthCode.
 */
public class MediaSendAuthCodeLogic extends BaseLogic {

    private MediaSendAuthCodeParams params;

    public MediaSendAuthCodeLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (MediaSendAuthCodeParams) getCommonParams();
    }

    protected MediaSendAuthCodeLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        // The Messenger constructor casts exactly as the RemoteCallbackList one does, so both
        // routes need the same params type in the bundle.
        params = (MediaSendAuthCodeParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getSubscribeRepository().sendAuthCode(params);
            }
        });
    }
}
