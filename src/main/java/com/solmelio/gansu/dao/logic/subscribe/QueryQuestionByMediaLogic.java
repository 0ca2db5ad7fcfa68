/*
 * Queries questions for a media item through the subscribe repository. It expects a
 * QueryQuestionByCodeBean, while its params are QueryQuestionByMediaParams. Params are cast at
 * construction, and invokeLogic fires one ConcurrentTask on defaultCallBack that makes the query.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.subscribe.QueryQuestionByMediaParams;
import com.solmelio.gansu.dao.model.response.subscribe.QueryQuestionByCodeBean;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getSubscribeRepository().queryQuestionByMedia.
 */
public class QueryQuestionByMediaLogic extends BaseLogic {

    private QueryQuestionByMediaParams params;

    public QueryQuestionByMediaLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (QueryQuestionByMediaParams) getCommonParams();
    }

    protected QueryQuestionByMediaLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (QueryQuestionByMediaParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<QueryQuestionByCodeBean>(defaultCallBack) {
            @Override
            public Object call() {
                // The task reads the params field when call executes, so the repository receives
                // the object as it stands at that moment.
                return DataRepository.getInstance(context).getSubscribeRepository().queryQuestionByMedia(params);
            }
        });
    }
}
