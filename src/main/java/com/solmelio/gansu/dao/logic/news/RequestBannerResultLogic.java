/*
 * Requests the banner carousel: invokeLogic passes CarouseListParams to
 * DataRepository.getCarouselCached within a ConcurrentTask and returns a NewsContentResult, the
 * same result type the recommended and default news logics use.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.news.CarouseListParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;

public class RequestBannerResultLogic extends BaseLogic {
    /**
     * Assigned in the field initializer, which Java runs right after the BaseLogic constructor;
     * getCommonParams must return a CarouseListParams or null, otherwise construction throws
     * ClassCastException.
     */
    private CarouseListParams requestParam = (CarouseListParams) getCommonParams();

    protected RequestBannerResultLogic(Context context, Messenger callback, Bundle bundle) {
        super(context, callback, bundle);
    }

    public RequestBannerResultLogic(Context context, RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<NewsContentResult>(defaultCallBack) {

            @Override
            public NewsContentResult call() {
                return DataRepository.getInstance(context).getCarouselCached(requestParam);
            }

        });
    }

}
