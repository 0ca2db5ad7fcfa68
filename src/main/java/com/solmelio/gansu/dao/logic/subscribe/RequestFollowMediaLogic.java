/*
 * Fetches a recommended follow list as a SubscribeRecommendListResult through the subscribe
 * repository. Unlike RequestFollowListLogic, it takes FollowMediaListParams and calls a different
 * repository method. The constructor casts the params, and invokeLogic fires one ConcurrentTask
 * built on defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaListParams;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getSubscribeRepository().getRecommendedFollowList.
 */
public class RequestFollowMediaLogic extends BaseLogic {

    private FollowMediaListParams params;

    public RequestFollowMediaLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // A ClassCastException here means the bundle carried a params type other than
        // FollowMediaListParams.
        params = (FollowMediaListParams) getCommonParams();
    }

    protected RequestFollowMediaLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (FollowMediaListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<SubscribeRecommendListResult>(defaultCallBack) {
            @Override
            public Object call() {
                // params is read when call runs, so the repository gets the object as it is at
                // that moment.
                return DataRepository.getInstance(context).getSubscribeRepository().getRecommendedFollowList(params);
            }
        });
    }
}
