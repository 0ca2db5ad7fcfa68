/*
 * Asks the channel repository for version update information with the constructor-cast
 * VersionUpdateParams, in a concurrent task whose VersionUpdateResult goes to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.main.VersionUpdateParams;
import com.solmelio.gansu.dao.model.response.main.VersionUpdateResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getChannelRepository().getVersionUpdate.
 */
public class RequestVersionUpdateLogic extends BaseLogic {

    private VersionUpdateParams params;

    public RequestVersionUpdateLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // The cast has to come after super() so that BaseLogic has its context, callback and
        // bundle; a common params object of another type throws ClassCastException here.
        params = (VersionUpdateParams) getCommonParams();
    }

    protected RequestVersionUpdateLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (VersionUpdateParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // The field params is captured by the anonymous task and read only when call() executes.
        fireConcurrenceTask(new ConcurrentTask<VersionUpdateResult>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getChannelRepository().getVersionUpdate(params);
            }
        });
    }
}
