/*
 * Retrieves the latest paper period through DataRepository.getLastPaperPeriod in a concurrent
 * task, and reports the PaperLastPeriodResult to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.paper;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.response.paper.PaperLastPeriodResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls DataRepository.getLastPaperPeriod.
 */
public class RequestLastPaperPeriodLogic extends BaseLogic {

    public RequestLastPaperPeriodLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
    }

    /**
     * Protected, so only subclasses and same-package classes can use the Messenger-based
     * constructor; no params are extracted in either one.
     */
    protected RequestLastPaperPeriodLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
    }

    @Override
    public void invokeLogic() {
        // Reads no params, and DataRepository is resolved from the stored context when call()
        // runs.
        fireConcurrenceTask(new ConcurrentTask<PaperLastPeriodResult>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getLastPaperPeriod();
            }
        });
    }
}
