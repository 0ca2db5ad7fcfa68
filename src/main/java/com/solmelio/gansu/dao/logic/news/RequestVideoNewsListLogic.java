/*
 * Loads a video news list. invokeLogic submits a ConcurrentTask typed to NewsVideoListResult whose
 * call hands VideoNewsParams to DataRepository.getVideoNews, with defaultCallBack passed to the
 * task. The params field is cast from getCommonParams after the base constructor stores the
 * Bundle.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.news.VideoNewsParams;
import com.solmelio.gansu.dao.model.response.news.NewsVideoListResult;

public class RequestVideoNewsListLogic extends BaseLogic {

    private VideoNewsParams params = (VideoNewsParams) getCommonParams();

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<NewsVideoListResult>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getVideoNews(params);
            }
        });
    }

    public RequestVideoNewsListLogic(Context context, RemoteCallbackList callbackList, Bundle params) {
        super(context, callbackList, params);
    }

    /**
     * This Messenger variant is protected, so only subclasses and this package can use it, while
     * the RemoteCallbackList constructor is public.
     */
    protected RequestVideoNewsListLogic(Context context, Messenger $serviceMessenger, Bundle params) {
        super(context, $serviceMessenger, params);
    }
}
