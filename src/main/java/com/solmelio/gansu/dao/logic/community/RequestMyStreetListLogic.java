/*
 * Loads the user's own street list. The cast RequestMyStreetParams go to getMyStreetList in a
 * ConcurrentTask, and whatever it returns is passed on to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.community;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.community.RequestMyStreetParams;

/**
 * 我的街道列表
 */
public class RequestMyStreetListLogic extends BaseLogic {

    /**
     * Filled once after super returns. The same object is reused if invokeLogic runs more than
     * once on this instance.
     */
    private RequestMyStreetParams params = (RequestMyStreetParams) getCommonParams();

    protected RequestMyStreetListLogic(Context context, Messenger remote, Bundle bundle) {
        super(context, remote, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<RequestMyStreetParams>(defaultCallBack) {
            @Override
            public Object call() {
                // The repository result is returned unchanged; this class neither inspects nor
                // converts it.
                return DataRepository.getInstance(context).getSettingsRepository().getMyStreetList(params);
            }
        });
    }

    public RequestMyStreetListLogic(Context context, RemoteCallbackList remote, Bundle data) {
        super(context, remote, data);
    }
}
