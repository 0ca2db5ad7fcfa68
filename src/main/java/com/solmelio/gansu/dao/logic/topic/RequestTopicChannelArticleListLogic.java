/*
 * Fetches a topic channel's articles as a TopicChannelArticleListResponse. Params are cast to
 * TopicChannelArticleParams, which come from the news params package. invokeLogic wraps the vote
 * repository's getChannelArticles call in a ConcurrentTask with defaultCallBack for
 * fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.topic;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.news.TopicChannelArticleParams;
import com.solmelio.gansu.dao.model.response.topic.TopicChannelArticleListResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getVoteRepository().getChannelArticles.
 */
public class RequestTopicChannelArticleListLogic extends BaseLogic {

    /**
     * Set in each constructor from getCommonParams and not changed afterwards.
     */
    private TopicChannelArticleParams params;

    public RequestTopicChannelArticleListLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (TopicChannelArticleParams) getCommonParams();
    }

    protected RequestTopicChannelArticleListLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        // The protected Messenger constructor casts the params identically, so both constructors
        // hand the repository the same kind of request.
        params = (TopicChannelArticleParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<TopicChannelArticleListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The response object returned here becomes the task result for the ConcurrentTask
                // typed with TopicChannelArticleListResponse.
                return DataRepository.getInstance(context).getVoteRepository().getChannelArticles(params);
            }
        });
    }
}
