/*
 * Requests the integral detail list from the channel repository as a ConcurrentTask producing
 * IntegralDetailResponse. The inherited defaultCallBack is attached to the task.
 */
package com.solmelio.gansu.dao.logic.integral;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.user.IntegralDetailParams;
import com.solmelio.gansu.dao.model.response.integral.IntegralDetailResponse;

/**
 * 积分清单
 *
 */

public class IntegralDetailLogic extends BaseLogic {

    protected IntegralDetailLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    public IntegralDetailLogic(Context context, RemoteCallbackList clients, Bundle bundle) {
        super(context, clients, bundle);
    }

    /**
     * Declared after the constructors, yet Java still runs this initializer right after super(...)
     * returns. So params is already assigned when invokeLogic() reads it.
     */
    private IntegralDetailParams params = getCommonParams();

    @Override
    public void invokeLogic() {
        // invokeLogic() only builds the task and hands it off; the repository call happens when
        // call() runs.
        fireConcurrenceTask(new ConcurrentTask<IntegralDetailResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getChannelRepository().getIntegralDetail(params);
            }
        });
    }
}
