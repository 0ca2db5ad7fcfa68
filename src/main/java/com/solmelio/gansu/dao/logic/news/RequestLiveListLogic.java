/*
 * Loads the live list through DataRepository.getLiveList with RequestLiveListParams, running as a
 * concurrent task that reports a NewsLiveListResult to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.live.RequestLiveListParams;
import com.solmelio.gansu.dao.model.response.live.NewsLiveListResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls DataRepository.getLiveList.
 */
public class RequestLiveListLogic extends BaseLogic {

    /**
     * Cast from the common params in both constructors and captured by the anonymous task in
     * invokeLogic.
     */
    private RequestLiveListParams params;

    public RequestLiveListLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // The common params must be RequestLiveListParams, or this line throws ClassCastException.
        params = (RequestLiveListParams) getCommonParams();
    }

    protected RequestLiveListLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (RequestLiveListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<NewsLiveListResult>(defaultCallBack) {
            @Override
            public Object call() {
                // The DataRepository instance is resolved from the stored context when the task
                // executes.
                return DataRepository.getInstance(context).getLiveList(params);
            }
        });
    }
}
