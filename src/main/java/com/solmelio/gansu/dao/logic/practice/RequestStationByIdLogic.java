/*
 * Loads a station list keyed by StationInfoParams. The parameters are cast once at construction,
 * and invokeLogic fires a task calling the media repository's getStationList, whose result is
 * reported through defaultCallBack as a StationListResponse.
 */
package com.solmelio.gansu.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.practice.StationInfoParams;
import com.solmelio.gansu.dao.model.response.practice.StationListResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getMediaRepository().getStationList.
 */
public class RequestStationByIdLogic extends BaseLogic {

    private StationInfoParams params;

    public RequestStationByIdLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        // super must run first, so getCommonParams is read only after the base constructor has
        // received the context, callback and bundle.
        super(context, callback, bundle);
        params = (StationInfoParams) getCommonParams();
    }

    protected RequestStationByIdLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (StationInfoParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<StationListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // DataRepository.getInstance is resolved when the task runs, not when this object
                // is built.
                return DataRepository.getInstance(context).getMediaRepository().getStationList(params);
            }
        });
    }
}
