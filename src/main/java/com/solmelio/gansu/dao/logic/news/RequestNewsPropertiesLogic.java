/*
 * Fetches news properties through DataRepository.getNewsProperties with NewsPropertiesParams, in a
 * concurrent task that passes the NewsPropertiesResult to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.news.NewsPropertiesParams;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls DataRepository.getNewsProperties.
 */
public class RequestNewsPropertiesLogic extends BaseLogic {

    /**
     * Filled in by both constructors from the common params and read only when the task executes.
     */
    private NewsPropertiesParams params;

    public RequestNewsPropertiesLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // Throws ClassCastException if the common params are of any type other than
        // NewsPropertiesParams.
        params = (NewsPropertiesParams) getCommonParams();
    }

    protected RequestNewsPropertiesLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (NewsPropertiesParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<NewsPropertiesResult>(defaultCallBack) {
            @Override
            public Object call() {
                // The repository singleton is obtained from the stored context when call() runs,
                // not at construction time.
                return DataRepository.getInstance(context).getNewsProperties(params);
            }
        });
    }
}
