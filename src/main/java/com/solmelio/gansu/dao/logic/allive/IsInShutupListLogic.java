/*
 * Runs getInShutupList on the collect repository as a ConcurrentTask. A constructor casts the base
 * class's common params, and invokeLogic hands fireConcurrenceTask a task, built with
 * defaultCallBack, that passes those params on.
 */
package com.solmelio.gansu.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.allive.IsInShutupListParams;
import com.solmelio.gansu.dao.model.response.allive.IsInShutupListResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getCollectRepository().getInShutupList.
 */
public class IsInShutupListLogic extends BaseLogic {

    private IsInShutupListParams params;

    public IsInShutupListLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // The cast runs after super returns. Params of another type throw ClassCastException,
        // while null passes and reaches the repository as null.
        params = (IsInShutupListParams) getCommonParams();
    }

    protected IsInShutupListLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (IsInShutupListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<IsInShutupListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The repository is looked up inside call, when the task runs.
                return DataRepository.getInstance(context).getCollectRepository().getInShutupList(params);
            }
        });
    }
}
