/*
 * Fetches the address of a live stream's IM service from DataRepository.getLiveImAddr. The call
 * runs in a task that fireConcurrenceTask runs with defaultCallBack, and the task is typed as
 * ALImAddrResponse. Both constructors are protected, and each fills params in its own body.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.news.LiveImAddrParams;
import com.solmelio.gansu.dao.model.response.allive.ALImAddrResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

public class GetLiveImAddrLogic extends BaseLogic {
    /**
     * Null until a constructor body runs. Each constructor assigns it right after super(...).
     */
    LiveImAddrParams params;

    protected GetLiveImAddrLogic(Context context,
                                 Messenger reply,
                                 Bundle param) {
        super(context, reply, param);
        // The cast throws ClassCastException if the base class holds params of another type.
        params = (LiveImAddrParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<ALImAddrResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return DataRepository.getInstance(context).getLiveImAddr(params);
            }
        });
    }

    /**
     * This Messenger-free variant takes a RemoteCallbackList, and it too is protected.
     */
    protected GetLiveImAddrLogic(Context context,
                                 RemoteCallbackList list,
                                 Bundle param) {
        super(context, list, param);
        params = (LiveImAddrParams) getCommonParams();
    }
}
