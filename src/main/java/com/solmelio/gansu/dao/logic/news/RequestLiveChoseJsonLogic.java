/*
 * Loads the live selection list through DataRepository.getLiveChoseList with CarouseListParams
 * from the common params, inside a concurrent task reporting a LiveChoseListResponse to
 * defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.news.CarouseListParams;
import com.solmelio.gansu.dao.model.response.live.LiveChoseListResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls DataRepository.getLiveChoseList.
 */
public class RequestLiveChoseJsonLogic extends BaseLogic {

    /**
     * The params are of type CarouseListParams from the news params package, although the response
     * type is from the live package.
     */
    private CarouseListParams params;

    public RequestLiveChoseJsonLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // The common params must be CarouseListParams, otherwise this cast throws
        // ClassCastException.
        params = (CarouseListParams) getCommonParams();
    }

    protected RequestLiveChoseJsonLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (CarouseListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<LiveChoseListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Reads the params field at call time and passes it directly to getLiveChoseList.
                return DataRepository.getInstance(context).getLiveChoseList(params);
            }
        });
    }
}
