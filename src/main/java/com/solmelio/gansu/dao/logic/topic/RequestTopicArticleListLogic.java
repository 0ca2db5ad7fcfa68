/*
 * Fetches topic articles as a NewsContentResult through the vote repository's fetchArticles.
 * TopicArticleParams are cast at construction, and invokeLogic queues the request in a
 * ConcurrentTask built with defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.topic;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.topic.TopicArticleParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getVoteRepository().fetchArticles.
 */
public class RequestTopicArticleListLogic extends BaseLogic {

    /**
     * Shares the TopicArticleParams type with the topic detail logics, so a single params class
     * can drive the article and detail requests.
     */
    private TopicArticleParams params;

    public RequestTopicArticleListLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // The cast follows super because the common params are available only through the base
        // class.
        params = (TopicArticleParams) getCommonParams();
    }

    protected RequestTopicArticleListLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (TopicArticleParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<NewsContentResult>(defaultCallBack) {
            @Override
            public Object call() {
                // The vote repository is fetched from DataRepository each time call runs; its
                // article list becomes the task result.
                return DataRepository.getInstance(context).getVoteRepository().fetchArticles(params);
            }
        });
    }
}
