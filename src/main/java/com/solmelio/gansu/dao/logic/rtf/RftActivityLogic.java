/*
 * Requests activity data by passing RftActivityParams to rftActivity, with the call run through
 * fireConcurrenceTask and the inherited defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.rft.RftActivityParams;
import com.solmelio.gansu.dao.model.response.rtf.RftBaseActivityResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * 请求活动
 */
public class RftActivityLogic extends BaseLogic {
    /**
     * Evaluated once, right after the BaseLogic constructor returns, against the common params it
     * built; any other params type throws ClassCastException at construction.
     */
    private RftActivityParams params = (RftActivityParams) getCommonParams();
    protected RftActivityLogic(Context context, Messenger clientMsger, Bundle data) {
        super(context, clientMsger, data);

    }
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<RftBaseActivityResult>(defaultCallBack) {
            @Override
            public Object call() {
                // The repository is resolved inside call(), when the task runs, and the returned
                // RftBaseActivityResult becomes the task's result.
                return DataRepository.getInstance(context).getExtraRepository().rftActivity(params);
            }
        });
    }
    public RftActivityLogic(Context context,RemoteCallbackList callbackList,Bundle data){
        super(context,callbackList,data);
    }
}
