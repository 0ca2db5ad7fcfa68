/*
 * Requests a group's media items as a SubscribeRecommendListResult through the subscribe
 * repository's item-list call. The params are cast once at construction. invokeLogic queues the
 * request as a ConcurrentTask tied to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.subscribe.MediaItemListParams;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getSubscribeRepository().getSubscribeItemList.
 */
public class RequestGroupMediaListByCodeLogic extends BaseLogic {

    /**
     * Assigned only in the constructors and never reassigned, so every run of invokeLogic sends
     * the same params object to the repository.
     */
    private MediaItemListParams params;

    public RequestGroupMediaListByCodeLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (MediaItemListParams) getCommonParams();
    }

    /**
     * Protected Messenger variant, reachable from subclasses and this package. It casts the params
     * exactly as the RemoteCallbackList constructor does.
     */
    protected RequestGroupMediaListByCodeLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (MediaItemListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<SubscribeRecommendListResult>(defaultCallBack) {
            @Override
            public Object call() {
                // Whatever the repository returns becomes the task's Object result.
                return DataRepository.getInstance(context).getSubscribeRepository().getSubscribeItemList(params);
            }
        });
    }
}
