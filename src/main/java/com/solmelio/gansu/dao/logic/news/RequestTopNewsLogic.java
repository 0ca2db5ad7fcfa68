/*
 * Loads top news by handing RecommNewsParams to DataRepository.getRecommNews inside a
 * ConcurrentTask typed to NewsContentResult. The task is submitted through fireConcurrenceTask
 * with defaultCallBack. The constructors only forward to BaseLogic, and the params field is filled
 * from getCommonParams once that base constructor finishes.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.news.RecommNewsParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;

public class RequestTopNewsLogic extends BaseLogic {

    /**
     * A ClassCastException here means getCommonParams returned another parameter type.
     */
    private RecommNewsParams params = (RecommNewsParams) getCommonParams();

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<NewsContentResult>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getRecommNews(params);
            }
        });
    }

    public RequestTopNewsLogic(Context context, RemoteCallbackList callbackList, Bundle params) {
        super(context, callbackList, params);
    }

    protected RequestTopNewsLogic(Context context, Messenger $serviceMessenger, Bundle params) {
        super(context, $serviceMessenger, params);
    }
}
