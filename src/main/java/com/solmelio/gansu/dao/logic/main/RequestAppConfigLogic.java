/*
 * Fetches the app configuration from the channel repository's getAppConfig as a ConcurrentTask
 * typed to AppConfigBean. The request takes no arguments, so no params are cast.
 */
package com.solmelio.gansu.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.response.config.AppConfigBean;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getChannelRepository().getAppConfig.
 */
public class RequestAppConfigLogic extends BaseLogic {

    /**
     * Both constructors only forward to super; this class reads nothing from the bundle itself.
     */
    public RequestAppConfigLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
    }

    protected RequestAppConfigLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
    }

    @Override
    public void invokeLogic() {
        // The repository is fetched inside call, when the task runs.
        fireConcurrenceTask(new ConcurrentTask<AppConfigBean>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getChannelRepository().getAppConfig();
            }
        });
    }
}
