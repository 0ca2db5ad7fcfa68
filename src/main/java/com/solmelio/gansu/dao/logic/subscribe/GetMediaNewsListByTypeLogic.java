/*
 * Fetches a content list by type through getContentListByType, passing GetContentListByTypeParams
 * read from the Bundle. The class name says media news while the params and method names say
 * content list; the code simply calls that method. The NewsContentResult goes to defaultCallBack
 * via a ConcurrentTask.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.subscribe.GetContentListByTypeParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getSubscribeRepository().getContentListByType.
 */
public class GetMediaNewsListByTypeLogic extends BaseLogic {

    /**
     * The params class is GetContentListByTypeParams, not a class named after this logic; the
     * Bundle must carry it or the cast throws.
     */
    private GetContentListByTypeParams params;

    public GetMediaNewsListByTypeLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (GetContentListByTypeParams) getCommonParams();
    }

    /**
     * Messenger variant; params are read the same way.
     */
    protected GetMediaNewsListByTypeLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (GetContentListByTypeParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<NewsContentResult>(defaultCallBack) {
            @Override
            public Object call() {
                // Executed when the task runs; the result is expected as NewsContentResult but
                // returned as Object.
                return DataRepository.getInstance(context).getSubscribeRepository().getContentListByType(params);
            }
        });
    }
}
