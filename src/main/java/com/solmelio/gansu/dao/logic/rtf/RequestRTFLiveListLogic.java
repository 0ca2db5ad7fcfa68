/*
 * Requests the live broadcast list by passing LiveListParams to liveList, with the call run
 * through fireConcurrenceTask and defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.rft.LiveListParams;
import com.solmelio.gansu.dao.model.response.rtf.LiveListResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * 直播广播
 */
public class RequestRTFLiveListLogic extends BaseLogic {
    /**
     * Filled once, just after the BaseLogic constructor completes, from the common params it
     * prepared; a params object of the wrong type fails the cast at construction.
     */
    private LiveListParams params = (LiveListParams) getCommonParams();

    protected RequestRTFLiveListLogic(Context context, Messenger clientMsger, Bundle data) {
        super(context, clientMsger, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<LiveListResult>(defaultCallBack) {
            @Override
            public Object call() {
                // The repository instance is obtained when call() runs, and its return value
                // becomes the task's result.
                return DataRepository.getInstance(context).getExtraRepository().liveList(params);
            }
        });
    }

    public RequestRTFLiveListLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }
}
