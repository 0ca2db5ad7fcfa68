/*
 * Runs a media item search through the subscribe repository and yields a NewsContentResult. The
 * SearchMediaItemParams come from getCommonParams() at construction and are passed to
 * searchMediaItems when call() runs inside the ConcurrentTask that invokeLogic() submits.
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
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;

public class RequestStyleCardMediaLogic extends BaseLogic {
    private SearchMediaItemParams params;
    protected RequestStyleCardMediaLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<NewsContentResult>(defaultCallBack) {
            @Override
            public NewsContentResult call() {
                // SearchMediaItemLogic uses the same params type but calls searchSubscribeItems
                // and returns a SubscribeRecommendListResult, so the two are not interchangeable.
                return DataRepository.getInstance(context).getSubscribeRepository().searchMediaItems(params);
            }
        });
    }

    public RequestStyleCardMediaLogic(Context context, RemoteCallbackList callBack, Bundle extras) {
        super(context, callBack, extras);
        params = getCommonParams();
    }
}
