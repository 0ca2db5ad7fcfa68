/*
 * Loads the run-type JSON through DataRepository's own loadRunTypeJson inside a ConcurrentTask
 * typed to RunTypeJsonResponse. The call takes no input, so this class keeps no params.
 */
package com.solmelio.gansu.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.response.main.RunTypeJsonResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Loads json/runType.json through DataRepository.loadRunTypeJson.
 */
public class RequestRunTypeJsonLogic extends BaseLogic {

    /**
     * Only forwards to super; neither constructor reads the bundle here.
     */
    public RequestRunTypeJsonLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
    }

    protected RequestRunTypeJsonLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<RunTypeJsonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Unlike most logic classes, this calls a method on DataRepository itself rather
                // than on a channel or collect sub-repository.
                return DataRepository.getInstance(context).loadRunTypeJson();
            }
        });
    }
}
