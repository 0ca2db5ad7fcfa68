/*
 * Fetches a topic's child articles as a NewsContentResult via the vote repository's
 * fetchChildrenArticles. Params are cast to TopicChildrenArticleParams at construction.
 * invokeLogic hands a ConcurrentTask carrying defaultCallBack to fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.topic;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.news.TopicChildrenArticleParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getVoteRepository().fetchChildrenArticles.
 */
public class RequestTopicChildrenArticleListLogic extends BaseLogic {

    /**
     * Holds the child-article request and is reused unchanged by every invokeLogic call on this
     * instance.
     */
    private TopicChildrenArticleParams params;

    public RequestTopicChildrenArticleListLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // Placed after super as Java requires, so the cast sees the params the base constructor
        // made available.
        params = (TopicChildrenArticleParams) getCommonParams();
    }

    protected RequestTopicChildrenArticleListLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (TopicChildrenArticleParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<NewsContentResult>(defaultCallBack) {
            @Override
            public Object call() {
                // The repository is resolved inside call, so the work happens when the task runs;
                // its list is returned as Object.
                return DataRepository.getInstance(context).getVoteRepository().fetchChildrenArticles(params);
            }
        });
    }
}
