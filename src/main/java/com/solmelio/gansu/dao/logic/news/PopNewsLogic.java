/*
 * Fetches pop news: PopNewsParams, from the main params package, is cast at construction and later
 * passed to DataRepository.getPopNews inside a ConcurrentTask that yields a PopNewsBean and is
 * built with defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.main.PopNewsParams;
import com.solmelio.gansu.dao.model.response.news.PopNewsBean;

public class PopNewsLogic extends BaseLogic {

    private PopNewsParams params = (PopNewsParams) getCommonParams();

    protected PopNewsLogic(Context context, Messenger callback, Bundle bundle) {
        super(context, callback, bundle);
    }

    public PopNewsLogic(Context context, RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
    }

    /**
     * Every call builds a fresh task, but all of them share the single params object cast in the
     * constructor.
     */
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<PopNewsBean>(defaultCallBack) {
            @Override
            public PopNewsBean call() {
                return DataRepository.getInstance(context).getPopNews(params);
            }
        });
    }
}
