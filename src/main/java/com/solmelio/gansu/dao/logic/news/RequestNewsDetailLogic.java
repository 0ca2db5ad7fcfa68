/*
 * Loads a news item's details through DataRepository.getNewsDetail in a concurrent task using
 * NewsDetailParams, and passes the NewsDetailResult to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls DataRepository.getNewsDetail.
 */
public class RequestNewsDetailLogic extends BaseLogic {

    /**
     * Assigned from the common params in both constructors, so the two construction paths give the
     * task the same input.
     */
    private NewsDetailParams params;

    public RequestNewsDetailLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // The common params must be NewsDetailParams, otherwise this cast throws
        // ClassCastException.
        params = (NewsDetailParams) getCommonParams();
    }

    protected RequestNewsDetailLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (NewsDetailParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<NewsDetailResult>(defaultCallBack) {
            @Override
            public Object call() {
                // The value returned by getNewsDetail is the task's result.
                return DataRepository.getInstance(context).getNewsDetail(params);
            }
        });
    }
}
