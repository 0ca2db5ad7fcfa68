/*
 * Fetches the reason detail for an entry through DataRepository.getEntryReason in a concurrent
 * task, and hands the EntryReasonDetail to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.news.EntryParams;
import com.solmelio.gansu.dao.model.response.news.EntryReasonDetail;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls DataRepository.getEntryReason.
 */
public class RequestEntryReasonDetailLogic extends BaseLogic {

    /**
     * Uses the same EntryParams type as the entry cancel logics, cast from the common params at
     * construction time.
     */
    private EntryParams params;

    public RequestEntryReasonDetailLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // Throws ClassCastException if the common params are not EntryParams.
        params = (EntryParams) getCommonParams();
    }

    protected RequestEntryReasonDetailLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (EntryParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<EntryReasonDetail>(defaultCallBack) {
            @Override
            public Object call() {
                // The task's result type is EntryReasonDetail, not a Result wrapper like the other
                // entry requests.
                return DataRepository.getInstance(context).getEntryReason(params);
            }
        });
    }
}
