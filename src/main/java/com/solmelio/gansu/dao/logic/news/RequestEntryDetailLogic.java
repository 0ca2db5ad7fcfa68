/*
 * Loads one entry's details through DataRepository.getEntryDetail in a concurrent task, and
 * returns an EntryDetailResult to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.news.EntryDetailParams;
import com.solmelio.gansu.dao.model.response.news.EntryDetailResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls DataRepository.getEntryDetail.
 */
public class RequestEntryDetailLogic extends BaseLogic {

    /**
     * Holds the EntryDetailParams cast from the common params; the task reads it when call()
     * executes.
     */
    private EntryDetailParams params;

    public RequestEntryDetailLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // The common params for this logic must be EntryDetailParams, otherwise this line throws
        // ClassCastException.
        params = (EntryDetailParams) getCommonParams();
    }

    protected RequestEntryDetailLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (EntryDetailParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<EntryDetailResult>(defaultCallBack) {
            @Override
            public Object call() {
                // The repository singleton is obtained from the stored context each time call()
                // runs.
                return DataRepository.getInstance(context).getEntryDetail(params);
            }
        });
    }
}
