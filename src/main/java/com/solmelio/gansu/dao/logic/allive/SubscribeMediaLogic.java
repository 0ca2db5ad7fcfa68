/*
 * Fetches a media list by passing SubscribeMediaParams to the collect repository's
 * getSubscribeMediaList, which returns a SubscribeMediaListResponse. The Messenger and
 * RemoteCallbackList constructors both hand their arguments to BaseLogic and then cast the common
 * params. invokeLogic submits one ConcurrentTask per call through fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.allive.SubscribeMediaParams;
import com.solmelio.gansu.dao.model.response.allive.SubscribeMediaListResponse;

/**
 * 媒体列表
 */
public class SubscribeMediaLogic extends BaseLogic {
    private SubscribeMediaParams params;

    protected SubscribeMediaLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        params = (SubscribeMediaParams) getCommonParams();
    }


    @Override
    public void invokeLogic() {
        // The task is built with defaultCallBack from BaseLogic. Its generic type must stay
        // SubscribeMediaListResponse to match what call() returns.
        fireConcurrenceTask(new ConcurrentTask<SubscribeMediaListResponse>(defaultCallBack) {
            @Override
            public SubscribeMediaListResponse call() {
                //在这里调用CollectRepository
                return DataRepository.getInstance(context).getCollectRepository().getSubscribeMediaList(params);

            }
        });

    }

    public SubscribeMediaLogic(Context context, RemoteCallbackList list, Bundle data) {
        super(context, list, data);
        params = (SubscribeMediaParams) getCommonParams();
    }
}
