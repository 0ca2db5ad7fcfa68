/*
 * Requests the news version through DataRepository's own getNewsVersion, not a sub-repository,
 * inside a ConcurrentTask typed to NewsVersionResponse. The NewsVersionParams are cast from the
 * common params at construction.
 */
package com.solmelio.gansu.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.main.NewsVersionParams;
import com.solmelio.gansu.dao.model.response.main.NewsVersionResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls DataRepository.getNewsVersion.
 */
public class NewsVersionLogic extends BaseLogic {

    /**
     * Assigned once in each constructor; a wrong runtime type fails there with ClassCastException.
     */
    private NewsVersionParams params;

    public NewsVersionLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (NewsVersionParams) getCommonParams();
    }

    protected NewsVersionLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (NewsVersionParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<NewsVersionResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Called on the DataRepository instance directly, unlike the channel and collect
                // calls in most other logic classes.
                return DataRepository.getInstance(context).getNewsVersion(params);
            }
        });
    }
}
