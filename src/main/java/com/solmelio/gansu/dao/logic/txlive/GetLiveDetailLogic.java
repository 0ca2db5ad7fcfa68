/*
 * Fetches a live room's details as a LiveDetailResponse from DataRepository's getLiveDetail.
 * GetLiveDetailParams are cast in the constructors. invokeLogic submits the lookup as a
 * ConcurrentTask built with defaultCallBack through fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.txlive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.txlive.GetLiveDetailParams;
import com.solmelio.gansu.dao.model.response.txlive.LiveDetailResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls DataRepository.getLiveDetail.
 */
public class GetLiveDetailLogic extends BaseLogic {

    /**
     * Holds the detail request; it is not reassigned after construction, so repeated invokeLogic
     * calls reuse it.
     */
    private GetLiveDetailParams params;

    public GetLiveDetailLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // If the bundle's params are another type, this cast throws ClassCastException at
        // construction.
        params = (GetLiveDetailParams) getCommonParams();
    }

    protected GetLiveDetailLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (GetLiveDetailParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<LiveDetailResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The repository work happens inside call, so it runs only when the task executes.
                return DataRepository.getInstance(context).getLiveDetail(params);
            }
        });
    }
}
