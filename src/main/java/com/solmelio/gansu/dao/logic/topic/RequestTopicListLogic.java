/*
 * Requests a topic list from the vote repository's getTopicList using TopicListParams cast at
 * construction. The ConcurrentTask is typed with TopicDetailJsonResponse, and invokeLogic passes
 * it, with defaultCallBack, to fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.topic;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.news.TopicListParams;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailJsonResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getVoteRepository().getTopicList.
 */
public class RequestTopicListLogic extends BaseLogic {

    /**
     * TopicListParams taken from the base common params, set once and read in call.
     */
    private TopicListParams params;

    public RequestTopicListLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (TopicListParams) getCommonParams();
    }

    protected RequestTopicListLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        // The protected Messenger constructor performs the same cast as the public one.
        params = (TopicListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<TopicDetailJsonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The list comes back as Object, and the task built with defaultCallBack holds it
                // as its result.
                return DataRepository.getInstance(context).getVoteRepository().getTopicList(params);
            }
        });
    }
}
