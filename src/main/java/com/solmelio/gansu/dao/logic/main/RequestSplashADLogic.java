/*
 * Requests splash advertisement data from the channel repository in a concurrent task, using the
 * common params held by BaseLogic, and reports a SplashADResult to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.main.RequestSplashADParam;
import com.solmelio.gansu.dao.model.response.main.SplashADResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getChannelRepository().getSplashAd.
 */
public class RequestSplashADLogic extends BaseLogic {

    /**
     * Set once in each constructor and read later by the task, so it holds whatever the common
     * params were at construction time.
     */
    private RequestSplashADParam params;

    public RequestSplashADLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // The common params must be a RequestSplashADParam; any other non-null type fails this
        // cast with a ClassCastException.
        params = (RequestSplashADParam) getCommonParams();
    }

    protected RequestSplashADLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (RequestSplashADParam) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<SplashADResult>(defaultCallBack) {
            @Override
            public Object call() {
                // The value returned by getSplashAd becomes the task's result, which
                // defaultCallBack receives.
                return DataRepository.getInstance(context).getChannelRepository().getSplashAd(params);
            }
        });
    }
}
