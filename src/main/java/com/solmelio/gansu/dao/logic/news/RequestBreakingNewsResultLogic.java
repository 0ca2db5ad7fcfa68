/*
 * Requests the default news list, returning a NewsContentResult through a ConcurrentTask built
 * with defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;

public class RequestBreakingNewsResultLogic extends BaseLogic {

    /**
     * Both constructors just forward to BaseLogic; only the RemoteCallbackList one is public.
     */
    protected RequestBreakingNewsResultLogic(Context context, Messenger callback, Bundle bundle) {
        super(context, callback, bundle);
    }

    public RequestBreakingNewsResultLogic(Context context, RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
    }

    @Override
    public void invokeLogic() {
        // No params field is cast here: DataRepository.getDefaultNewsList takes no arguments, so
        // this class never uses the bundle given to the constructor beyond passing it to
        // BaseLogic.
        fireConcurrenceTask(new ConcurrentTask<NewsContentResult>(defaultCallBack) {

            @Override
            public NewsContentResult call() {
                return DataRepository.getInstance(context).getDefaultNewsList();
            }

        });
    }

}
