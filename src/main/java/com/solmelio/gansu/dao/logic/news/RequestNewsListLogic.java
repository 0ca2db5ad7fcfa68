/*
 * Requests a news content list through DataRepository.getNewsContentList in a concurrent task, and
 * hands the NewsContentResult to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.news.NewsContentListParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls DataRepository.getNewsContentList.
 */
public class RequestNewsListLogic extends BaseLogic {

    /**
     * Uses the same NewsContentListParams type as the load-based list logic, but here it feeds
     * getNewsContentList instead.
     */
    private NewsContentListParams params;

    public RequestNewsListLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // Throws ClassCastException if the common params are not NewsContentListParams.
        params = (NewsContentListParams) getCommonParams();
    }

    protected RequestNewsListLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (NewsContentListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<NewsContentResult>(defaultCallBack) {
            @Override
            public Object call() {
                // The difference from the load-based list logic is that this calls
                // getNewsContentList; the params and result types are the same.
                return DataRepository.getInstance(context).getNewsContentList(params);
            }
        });
    }
}
