/*
 * Queries messages by media through the subscribe repository and expects a
 * QueryMessageByMediaBean. The params type, QueryMessageByMediaParams, matches that repository
 * call. The constructor casts the params once, and invokeLogic wraps the query in a ConcurrentTask
 * created with defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.subscribe.QueryMessageByMediaParams;
import com.solmelio.gansu.dao.model.response.subscribe.QueryMessageByMediaBean;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getSubscribeRepository().queryMessageByMedia.
 */
public class QueryGiveMeMessageLogic extends BaseLogic {

    private QueryMessageByMediaParams params;

    public QueryGiveMeMessageLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // Any other params type in the bundle fails here with ClassCastException, before
        // invokeLogic can be reached.
        params = (QueryMessageByMediaParams) getCommonParams();
    }

    protected QueryGiveMeMessageLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (QueryMessageByMediaParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<QueryMessageByMediaBean>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getSubscribeRepository().queryMessageByMedia(params);
            }
        });
    }
}
