/*
 * Loads a media detail through the subscribe repository and expects a MediaDetailBean. It uses
 * RegisterMediaDetailParams, taken from the base class when the logic is built. invokeLogic
 * submits one ConcurrentTask, constructed with defaultCallBack, whose call performs the lookup.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.subscribe.RegisterMediaDetailParams;
import com.solmelio.gansu.dao.model.response.subscribe.MediaDetailBean;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getSubscribeRepository().getMediaDetail.
 */
public class RegisterMediaDetailLogic extends BaseLogic {

    private RegisterMediaDetailParams params;

    public RegisterMediaDetailLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // A params object of another type makes this cast throw, so the logic is never constructed
        // in that case.
        params = (RegisterMediaDetailParams) getCommonParams();
    }

    protected RegisterMediaDetailLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (RegisterMediaDetailParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<MediaDetailBean>(defaultCallBack) {
            @Override
            public Object call() {
                // DataRepository.getInstance is called with the context each time call runs, so
                // the repository is fetched on every run rather than held by this class.
                return DataRepository.getInstance(context).getSubscribeRepository().getMediaDetail(params);
            }
        });
    }
}
