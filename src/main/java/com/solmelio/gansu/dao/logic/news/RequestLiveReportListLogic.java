/*
 * Loads live report entries through DataRepository.getLiveReportList with LiveReportParams, in a
 * concurrent task whose LiveReportListResult is passed to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.live.LiveReportParams;
import com.solmelio.gansu.dao.model.response.live.LiveReportListResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls DataRepository.getLiveReportList.
 */
public class RequestLiveReportListLogic extends BaseLogic {

    /**
     * Holds the LiveReportParams cast from the common params, and is read later by the task's
     * call().
     */
    private LiveReportParams params;

    public RequestLiveReportListLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // Throws ClassCastException if the common params are not LiveReportParams.
        params = (LiveReportParams) getCommonParams();
    }

    protected RequestLiveReportListLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (LiveReportParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<LiveReportListResult>(defaultCallBack) {
            @Override
            public Object call() {
                // It shares its result type with the report list logic, but calls
                // getLiveReportList with LiveReportParams.
                return DataRepository.getInstance(context).getLiveReportList(params);
            }
        });
    }
}
