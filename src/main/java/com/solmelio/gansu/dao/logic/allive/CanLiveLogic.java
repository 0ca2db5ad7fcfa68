/*
 * Runs checkCanLive on the collect repository with the bundle's ALCanLiveParams, wrapped in a
 * ConcurrentTask that reuses defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.allive.ALCanLiveParams;
import com.solmelio.gansu.dao.repository.DataRepository;

public class CanLiveLogic extends BaseLogic {
    /**
     * Initialized after super(...) returns, once per instance; the cast fails if getCommonParams
     * yields another type.
     */
    private ALCanLiveParams params = (ALCanLiveParams) getCommonParams();

    protected CanLiveLogic(Context context, Messenger uiMessenger, Bundle bundle) {
        super(context, uiMessenger, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call()  {
                // The repository singleton is looked up with the inherited context only when
                // call() executes.
                return DataRepository.getInstance(context).getCollectRepository().checkCanLive(params);
            }
        });
    }

    /**
     * Public constructor for callers holding a RemoteCallbackList; its arguments go to BaseLogic
     * unchanged.
     */
    public CanLiveLogic(Context contex,RemoteCallbackList remoteCallbackList, Bundle data) {
        super(contex,remoteCallbackList, data);
    }
}
