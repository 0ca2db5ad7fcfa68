/*
 * Lists street groups. invokeLogic runs the parameterless getStreetGroupList in a ConcurrentTask
 * and passes the StreetGroupListResponse it returns to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.community;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.response.community.StreetGroupListResponse;

/**
 * 街道分组列表
 */
public class RequestStreetGroupListLogic extends BaseLogic {

    /**
     * No params field is kept, so this class reads nothing from the bundle; the bundle only
     * reaches BaseLogic.
     */
    protected RequestStreetGroupListLogic(Context context, Messenger remote, Bundle bundle) {
        super(context, remote, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<StreetGroupListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Takes no argument, so nothing from this instance shapes the request.
                return DataRepository.getInstance(context).getSettingsRepository().getStreetGroupList();
            }
        });
    }

    public RequestStreetGroupListLogic(Context context, RemoteCallbackList remote, Bundle data) {
        super(context, remote, data);
    }
}
