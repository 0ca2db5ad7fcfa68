/*
 * Sends an entry deletion through DataRepository.deleteEntry in a concurrent task, and reports the
 * CommonResponse to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.news.EntryParams;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls DataRepository.deleteEntry.
 */
public class RequestEntryCancelApplyLogic extends BaseLogic {

    /**
     * Cast from the common params in both constructors, so it is populated before invokeLogic can
     * build the task.
     */
    private EntryParams params;

    public RequestEntryCancelApplyLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // Fails with ClassCastException if the common params are not EntryParams.
        params = (EntryParams) getCommonParams();
    }

    protected RequestEntryCancelApplyLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (EntryParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The generic type is CommonResponse, but call() returns whatever deleteEntry
                // yields as a plain Object.
                return DataRepository.getInstance(context).deleteEntry(params);
            }
        });
    }
}
