/*
 * Sends UnsubscribeActivityParams to the subscribe repository's unsubscribeActivity and returns a
 * CommonResponse. The params are read via getCommonParams() in whichever constructor is used, and
 * invokeLogic() runs the call inside a ConcurrentTask created with defaultCallBack.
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
import com.solmelio.gansu.dao.model.params.subscribe.UnsubscribeActivityParams;

public class UnSubscribeActivityLogic extends BaseLogic {
    private UnsubscribeActivityParams params;

    /**
     * The Messenger constructor is protected; outside this package and its subclasses only the
     * RemoteCallbackList constructor can be used.
     */
    protected UnSubscribeActivityLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public CommonResponse call() {
                return DataRepository.getInstance(context).getSubscribeRepository().unsubscribeActivity(params);
            }
        });
    }

    public UnSubscribeActivityLogic(Context context, RemoteCallbackList callBack, Bundle extras) {
        super(context, callBack, extras);
        params = getCommonParams();
    }
}
