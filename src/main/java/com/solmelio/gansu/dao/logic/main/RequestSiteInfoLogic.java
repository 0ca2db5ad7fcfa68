/*
 * Fetches site information from the channel repository in a concurrent task, and the task's result
 * goes to the inherited defaultCallBack as a RequestSiteInfoResult.
 */
package com.solmelio.gansu.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.response.main.RequestSiteInfoResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getChannelRepository().getSiteInfo.
 */
public class RequestSiteInfoLogic extends BaseLogic {

    public RequestSiteInfoLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
    }

    /**
     * Protected, so only subclasses and classes in this package can build the Messenger-based
     * variant; both constructors just forward to BaseLogic.
     */
    protected RequestSiteInfoLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
    }

    @Override
    public void invokeLogic() {
        // Takes no request parameters, and DataRepository is looked up when call() runs rather
        // than when the logic is constructed.
        fireConcurrenceTask(new ConcurrentTask<RequestSiteInfoResult>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getChannelRepository().getSiteInfo();
            }
        });
    }
}
