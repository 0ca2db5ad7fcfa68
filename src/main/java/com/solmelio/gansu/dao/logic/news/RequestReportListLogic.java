/*
 * Loads a report list through DataRepository.getReportList with ReportParams, in a concurrent task
 * whose LiveReportListResult goes to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.live.ReportParams;
import com.solmelio.gansu.dao.model.response.live.LiveReportListResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls DataRepository.getReportList.
 */
public class RequestReportListLogic extends BaseLogic {

    /**
     * Holds the ReportParams cast from the common params, and is read when the task runs.
     */
    private ReportParams params;

    public RequestReportListLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // Throws ClassCastException if the common params are not ReportParams.
        params = (ReportParams) getCommonParams();
    }

    protected RequestReportListLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (ReportParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<LiveReportListResult>(defaultCallBack) {
            @Override
            public Object call() {
                // It shares LiveReportListResult with the live report logic, but calls
                // getReportList with ReportParams.
                return DataRepository.getInstance(context).getReportList(params);
            }
        });
    }
}
