/*
 * Fetches the station list for StationParams. The parameters are cast at construction, and
 * invokeLogic submits a task whose call asks the media repository's getStations for the list,
 * delivered to defaultCallBack as a StationListResponse.
 */
package com.solmelio.gansu.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.practice.StationParams;
import com.solmelio.gansu.dao.model.response.practice.StationListResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getMediaRepository().getStations.
 */
public class RequestStationListLogic extends BaseLogic {

    private StationParams params;

    public RequestStationListLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // A wrong parameter type fails here with ClassCastException, before any task exists.
        params = (StationParams) getCommonParams();
    }

    protected RequestStationListLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (StationParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // invokeLogic returns as soon as the task is handed over. The result is not returned here
        // but goes to defaultCallBack.
        fireConcurrenceTask(new ConcurrentTask<StationListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getMediaRepository().getStations(params);
            }
        });
    }
}
