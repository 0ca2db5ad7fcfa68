/*
 * Loads a list of entries through DataRepository.getEntryList in a concurrent task, and passes the
 * EntryListResult to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.news.EntryListParams;
import com.solmelio.gansu.dao.model.response.news.EntryListResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls DataRepository.getEntryList.
 */
public class RequestEntryListLogic extends BaseLogic {

    /**
     * Assigned in both constructors from the common params and read only by the task created in
     * invokeLogic.
     */
    private EntryListParams params;

    public RequestEntryListLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // A common params object of a type other than EntryListParams fails this cast with
        // ClassCastException.
        params = (EntryListParams) getCommonParams();
    }

    protected RequestEntryListLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (EntryListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<EntryListResult>(defaultCallBack) {
            @Override
            public Object call() {
                // Whatever getEntryList returns becomes the task's result for defaultCallBack.
                return DataRepository.getInstance(context).getEntryList(params);
            }
        });
    }
}
