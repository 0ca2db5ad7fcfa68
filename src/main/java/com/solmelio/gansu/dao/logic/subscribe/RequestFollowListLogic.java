/*
 * Loads the follow list as a NewsContentResult. It calls getFollowList directly on DataRepository,
 * without going through getSubscribeRepository. Params are cast from the base class and used in
 * one ConcurrentTask built on defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.subscribe.FollowListParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls DataRepository.getFollowList.
 */
public class RequestFollowListLogic extends BaseLogic {

    private FollowListParams params;

    public RequestFollowListLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // A bundle whose params are not FollowListParams fails this cast.
        params = (FollowListParams) getCommonParams();
    }

    protected RequestFollowListLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (FollowListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<NewsContentResult>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getFollowList(params);
            }
        });
    }
}
