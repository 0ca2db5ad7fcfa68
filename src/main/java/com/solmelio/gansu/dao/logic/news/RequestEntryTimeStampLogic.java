/*
 * Queries the server time through DataRepository.getServerTime in a concurrent task, and passes
 * the TimeStampResult to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.response.news.TimeStampResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls DataRepository.getServerTime.
 */
public class RequestEntryTimeStampLogic extends BaseLogic {

    public RequestEntryTimeStampLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
    }

    /**
     * Protected, so only subclasses and same-package classes can create the Messenger-based
     * variant; neither constructor reads any params.
     */
    protected RequestEntryTimeStampLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
    }

    @Override
    public void invokeLogic() {
        // No params are read, so the bundle content is not used by this logic.
        fireConcurrenceTask(new ConcurrentTask<TimeStampResult>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getServerTime();
            }
        });
    }
}
