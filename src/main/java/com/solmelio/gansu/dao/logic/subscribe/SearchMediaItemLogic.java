/*
 * Searches subscribe items and returns them as a SubscribeRecommendListResult. Each constructor
 * stores the SearchMediaItemParams from getCommonParams(); invokeLogic() wraps
 * searchSubscribeItems(params) in a ConcurrentTask built with defaultCallBack and passes it to
 * fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.subscribe.SearchMediaItemParams;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;

public class SearchMediaItemLogic extends BaseLogic {
    /**
     * Shares its type with RequestStyleCardMediaLogic, which sends the same kind of params to
     * searchMediaItems instead.
     */
    private SearchMediaItemParams params;
    protected SearchMediaItemLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<SubscribeRecommendListResult>(defaultCallBack) {
            @Override
            public SubscribeRecommendListResult call() {
                // The repository is looked up through DataRepository.getInstance(context) on each
                // run rather than held in a field.
                return DataRepository.getInstance(context).getSubscribeRepository().searchSubscribeItems(params);
            }
        });
    }

    public SearchMediaItemLogic(Context context, RemoteCallbackList callBack, Bundle extras) {
        super(context, callBack, extras);
        params = getCommonParams();
    }
}
