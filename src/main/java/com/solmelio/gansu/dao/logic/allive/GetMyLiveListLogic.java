/*
 * Loads the user's own live list. A constructor casts the base class's common params to
 * GetAlMyLiveListParams and keeps them, then invokeLogic passes a ConcurrentTask, bound to
 * defaultCallBack, to fireConcurrenceTask; the task's call() asks the data repository's collect
 * part for the list.
 */
package com.solmelio.gansu.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.allive.GetAlMyLiveListParams;
import com.solmelio.gansu.dao.model.response.allive.ALLiveListResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getCollectRepository().getMyLiveList.
 */
public class GetMyLiveListLogic extends BaseLogic {

    private GetAlMyLiveListParams params;

    /**
     * Used when replies go through a RemoteCallbackList. If the common params are of another type,
     * the cast throws ClassCastException here, before any task starts.
     */
    public GetMyLiveListLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (GetAlMyLiveListParams) getCommonParams();
    }

    protected GetMyLiveListLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (GetAlMyLiveListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<ALLiveListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The repository's return value, whatever it is, becomes the task's result.
                return DataRepository.getInstance(context).getCollectRepository().getMyLiveList(params);
            }
        });
    }
}
