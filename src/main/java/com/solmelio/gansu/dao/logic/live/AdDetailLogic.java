/*
 * Fetches advertisement detail from the news repository's getLiveAdDetail as a ConcurrentTask of
 * ADDetailResponse. It uses the LiveAdListParams captured when the object is built.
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
import com.solmelio.gansu.dao.model.response.live.ADDetailResponse;

/**
 * 获取广告详情
 *
 */

public class AdDetailLogic extends BaseLogic {

    protected AdDetailLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    public AdDetailLogic(Context context, RemoteCallbackList clients, Bundle bundle) {
        super(context, clients, bundle);
    }

    /**
     * Uses the same params type as LiveAdListLogic uses for the ad list. It is assigned after
     * super(...) returns, even though it is declared below the constructors.
     */
    private LiveAdListParams params = getCommonParams();

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<ADDetailResponse>(defaultCallBack) {
            // call() declares ADDetailResponse, matching the task's type argument, where most
            // classes here declare Object.
            @Override
            public ADDetailResponse call() {
                return DataRepository.getInstance(context).getNewsRepository().getLiveAdDetail(params);
            }
        });
    }
}
