/*
 * Loads one station's information. Either constructor casts the base class's parameters to
 * StationInfoParams, and invokeLogic fires a task that calls the media repository's getStationInfo
 * and reports a StationInfoResponse to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.practice.StationInfoParams;
import com.solmelio.gansu.dao.model.response.practice.StationInfoResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getMediaRepository().getStationInfo.
 */
public class RequestStationInfoLogic extends BaseLogic {

    /**
     * Same parameter type as the station-by-id lookup, but here it is sent to getStationInfo.
     */
    private StationInfoParams params;

    public RequestStationInfoLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (StationInfoParams) getCommonParams();
    }

    protected RequestStationInfoLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (StationInfoParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // The type argument names the expected response, but call returns Object, so the compiler
        // does not check getStationInfo's return type against it.
        fireConcurrenceTask(new ConcurrentTask<StationInfoResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getMediaRepository().getStationInfo(params);
            }
        });
    }
}
