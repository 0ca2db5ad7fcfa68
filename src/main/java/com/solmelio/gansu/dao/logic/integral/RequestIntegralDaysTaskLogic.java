/*
 * Requests the integral days task from the channel repository on a concurrent task typed
 * IntegralDaysTaskResponse. It holds no params field, because getIntegralDaysTask() takes no
 * argument.
 */
package com.solmelio.gansu.dao.logic.integral;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.response.integral.IntegralDaysTaskResponse;

/**
 * 请求积分天数任务
 *
 */

public class RequestIntegralDaysTaskLogic extends BaseLogic {

    /**
     * All three constructors are protected. The class can therefore be created only from its own
     * package or through a subclass.
     */
    protected RequestIntegralDaysTaskLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    /**
     * Takes a DefaultCallback instead of a Messenger or RemoteCallbackList and passes it to the
     * matching BaseLogic constructor.
     */
    protected RequestIntegralDaysTaskLogic(Context context, DefaultCallback defaultCallback,
                                           Bundle bundle) {
        super(context, defaultCallback, bundle);
    }

    protected RequestIntegralDaysTaskLogic(Context context,
                                           RemoteCallbackList clients,
                                           Bundle bundle) {
        super(context, clients, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<IntegralDaysTaskResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getChannelRepository().getIntegralDaysTask();
            }
        });
    }
}
