/*
 * Fetches the live advertisement list from the news repository on a concurrent task typed
 * ADListResponse. It uses the LiveAdListParams captured at construction.
 */
package com.solmelio.gansu.dao.logic.live;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.live.LiveAdListParams;
import com.solmelio.gansu.dao.model.response.live.ADListResponse;

/**
 * 获取直播广告列表
 *
 */

public class LiveAdListLogic extends BaseLogic {

    protected LiveAdListLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    public LiveAdListLogic(Context context, RemoteCallbackList clients, Bundle bundle) {
        super(context, clients, bundle);
    }

    /**
     * Shares its params type with AdDetailLogic. It is assigned after super(...) returns, even
     * though it appears below both constructors.
     */
    private LiveAdListParams params = getCommonParams();

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<ADListResponse>(defaultCallBack) {
            // call() declares ADListResponse as its return type, matching the task's type
            // argument.
            @Override
            public ADListResponse call() {
                return DataRepository.getInstance(context).getNewsRepository().getLiveAdList(params);
            }

        });
    }
}
