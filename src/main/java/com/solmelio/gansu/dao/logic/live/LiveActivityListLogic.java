/*
 * Loads the live activity list through the extra repository's liveActivity method on a concurrent
 * task typed LiveActivityBaseResult.
 */
package com.solmelio.gansu.dao.logic.live;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.live.LiveActivityParams;
import com.solmelio.gansu.dao.model.response.live.LiveActivityBaseResult;

/**
 * 活动列表获取
 *
 */

public class LiveActivityListLogic extends BaseLogic {

    /**
     * Captured once via getCommonParams() after super(...) returns. liveActivity receives this
     * same instance each time the task runs.
     */
    private LiveActivityParams liveActivityParams = getCommonParams();

    protected LiveActivityListLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    public LiveActivityListLogic(Context context, RemoteCallbackList clients, Bundle bundle) {
        super(context, clients, bundle);
    }

    @Override
    public void invokeLogic() {
        // Only the task is created here; the extra repository is not looked up until call()
        // executes.
        fireConcurrenceTask(new ConcurrentTask<LiveActivityBaseResult>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getExtraRepository().liveActivity(liveActivityParams);
            }
        });
    }
}
