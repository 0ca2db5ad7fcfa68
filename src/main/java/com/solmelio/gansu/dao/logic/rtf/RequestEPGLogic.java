/*
 * Fetches EPG data from the extra repository as a concurrent task, using the request parameters
 * held by the base logic.
 */
package com.solmelio.gansu.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.rft.EPGParams;
import com.solmelio.gansu.dao.model.response.rtf.EPGResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * 请求epg
 */
public class RequestEPGLogic extends BaseLogic {
    /**
     * Assigned after the BaseLogic constructor returns, so getCommonParams sees whatever that
     * constructor built from the bundle; if those params are not EPGParams, construction fails
     * with ClassCastException.
     */
    private EPGParams params = (EPGParams) getCommonParams();
    protected RequestEPGLogic(Context context, Messenger clientMsger, Bundle data) {
        super(context, clientMsger, data);

    }
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<EPGResult>(defaultCallBack) {
            @Override
            public Object call() {
                // The repository is looked up each time the task runs, and its return value
                // becomes the task's result.
                return DataRepository.getInstance(context).getExtraRepository().epg(params);
            }
        });
    }
    public RequestEPGLogic(Context context,RemoteCallbackList callbackList,Bundle data){
        super(context,callbackList,data);
    }
}
