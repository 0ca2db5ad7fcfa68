/*
 * Reports an app open through the channel repository's openApp, run as a ConcurrentTask typed to
 * CommonResponse. Either constructor casts the OpenAppParams from the base common params.
 */
package com.solmelio.gansu.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.main.OpenAppParams;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getChannelRepository().openApp.
 */
public class OpenAppLogic extends BaseLogic {

    /**
     * Read by the task when call runs; a null from getCommonParams is stored and passed to openApp
     * unchanged.
     */
    private OpenAppParams params;

    public OpenAppLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (OpenAppParams) getCommonParams();
    }

    protected OpenAppLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (OpenAppParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // invokeLogic itself returns nothing; the openApp result leaves only through this task.
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getChannelRepository().openApp(params);
            }
        });
    }
}
