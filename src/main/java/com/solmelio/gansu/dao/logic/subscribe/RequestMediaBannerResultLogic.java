/*
 * Loads banner data as a NewsContentResult through DataRepository's cached carousel call, using
 * CarouseListParams cast at construction. invokeLogic wraps the lookup in a ConcurrentTask with
 * defaultCallBack and passes it to fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.news.CarouseListParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls DataRepository.getCarouselCached.
 */
public class RequestMediaBannerResultLogic extends BaseLogic {

    private CarouseListParams params;

    public RequestMediaBannerResultLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // If the bundle carries another params type, this cast throws ClassCastException while the
        // logic is created.
        params = (CarouseListParams) getCommonParams();
    }

    protected RequestMediaBannerResultLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (CarouseListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<NewsContentResult>(defaultCallBack) {
            @Override
            public Object call() {
                // The repository is reached from inside call, so the cached lookup happens when
                // the task executes.
                return DataRepository.getInstance(context).getCarouselCached(params);
            }
        });
    }
}
