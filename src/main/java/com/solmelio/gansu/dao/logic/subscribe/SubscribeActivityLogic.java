/*
 * Subscribes to an activity through the subscribe repository and reports the outcome as a plain
 * CommonResponse. The SubscribeActivityParams are taken from getCommonParams() at construction;
 * invokeLogic() submits a ConcurrentTask, created with defaultCallBack, that passes them to
 * subscribeActivity when call() runs.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.subscribe.SubscribeActivityParams;

public class SubscribeActivityLogic extends BaseLogic {
    private SubscribeActivityParams params;

    protected SubscribeActivityLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public CommonResponse call() {
                // UnSubscribeActivityLogic mirrors this call with unsubscribeActivity and its own
                // params type.
                return DataRepository.getInstance(context).getSubscribeRepository().subscribeActivity(params);
            }
        });
    }

    public SubscribeActivityLogic(Context context, RemoteCallbackList callBack, Bundle extras) {
        super(context, callBack, extras);
        params = getCommonParams();
    }
}
