/*
 * Checks a subscription through the collect repository's checkSubscribe, run as a ConcurrentTask.
 * The task sends the field that either constructor fills, so invokeLogic must come after
 * construction.
 */
package com.solmelio.gansu.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.allive.IsSubscribeParams;
import com.solmelio.gansu.dao.model.response.allive.IsSubscribeResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getCollectRepository().checkSubscribe.
 */
public class IsSubscribeLogic extends BaseLogic {

    /**
     * Assigned once in each constructor from getCommonParams and never reassigned, so every task
     * this object fires sends the same params.
     */
    private IsSubscribeParams params;

    public IsSubscribeLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (IsSubscribeParams) getCommonParams();
    }

    protected IsSubscribeLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (IsSubscribeParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<IsSubscribeResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // What checkSubscribe returns is what call yields to the task; nothing is checked
                // or mapped here.
                return DataRepository.getInstance(context).getCollectRepository().checkSubscribe(params);
            }
        });
    }
}
