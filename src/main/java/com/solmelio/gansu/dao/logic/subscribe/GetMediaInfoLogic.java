/*
 * Fetches a MediaBean through getMediaInfoBean, with GetMediaInfoParams taken from the Bundle at
 * construction. invokeLogic wraps the call in a ConcurrentTask that reports through
 * defaultCallBack. GetMediaInfoByCodeLogic returns the same type through a different params class
 * and method.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.subscribe.GetMediaInfoParams;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getSubscribeRepository().getMediaInfoBean.
 */
public class GetMediaInfoLogic extends BaseLogic {

    /**
     * Cast right after super; a Bundle built for a different request throws ClassCastException in
     * the constructor.
     */
    private GetMediaInfoParams params;

    public GetMediaInfoLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (GetMediaInfoParams) getCommonParams();
    }

    /**
     * Messenger form; otherwise the same as the public constructor.
     */
    protected GetMediaInfoLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (GetMediaInfoParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<MediaBean>(defaultCallBack) {
            @Override
            public Object call() {
                // Runs inside the task; the returned Object reaches defaultCallBack without a
                // compile-time type check.
                return DataRepository.getInstance(context).getSubscribeRepository().getMediaInfoBean(params);
            }
        });
    }
}
