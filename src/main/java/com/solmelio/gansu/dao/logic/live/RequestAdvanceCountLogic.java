/*
 * Requests the advance count by running DataRepository's getAdvanceCount() on a concurrent task
 * typed GetAdvanceCountResponse. It keeps no params field, because the call takes no argument.
 */
package com.solmelio.gansu.dao.logic.live;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.response.live.GetAdvanceCountResponse;

/**
 * 获取约看直播统计
 *
 */

public class RequestAdvanceCountLogic extends BaseLogic {

    protected RequestAdvanceCountLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    /**
     * The bundle is only forwarded to BaseLogic; nothing in this class reads it.
     */
    public RequestAdvanceCountLogic(Context context, RemoteCallbackList clients, Bundle bundle) {
        super(context, clients, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<GetAdvanceCountResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Called on DataRepository directly, not through a sub-repository getter.
                return DataRepository.getInstance(context).getAdvanceCount();
            }
        });
    }
}
