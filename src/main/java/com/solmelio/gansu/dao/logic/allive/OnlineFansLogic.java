/*
 * Requests the online fans list from the collect repository's getOnlineFans as a ConcurrentTask
 * typed to OnlineFansResponse. invokeLogic returns nothing, so the result leaves only through the
 * task built with defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.allive.OnlineFansParams;
import com.solmelio.gansu.dao.model.response.allive.OnlineFansResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getCollectRepository().getOnlineFans.
 */
public class OnlineFansLogic extends BaseLogic {

    /**
     * Filled by the constructors and reused by every task this instance fires.
     */
    private OnlineFansParams params;

    public OnlineFansLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (OnlineFansParams) getCommonParams();
    }

    /**
     * The Messenger form casts exactly as the public form does.
     */
    protected OnlineFansLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (OnlineFansParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<OnlineFansResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getCollectRepository().getOnlineFans(params);
            }
        });
    }
}
