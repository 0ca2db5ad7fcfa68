/*
 * Requests the Hot24 list: construction hands context, callback and bundle to BaseLogic, then
 * invokeLogic wraps a DataRepository call with the typed params in a ConcurrentTask bound to
 * defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.news.Hot24Params;
import com.solmelio.gansu.dao.model.response.news.Hot24ListBean;

/**
 * @desc:    24小时燃点
 */

public class Hot24Logic extends BaseLogic {

    /**
     * Runs after the BaseLogic constructor completes, since Java field initializers follow the
     * super call; a common params object of another type throws ClassCastException while
     * constructing.
     */
    private Hot24Params params = (Hot24Params) getCommonParams();

    protected Hot24Logic(Context context, Messenger callback, Bundle bundle) {
        super(context, callback, bundle);
    }

    public Hot24Logic(Context context, RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new ConcurrentTask<Hot24ListBean>(defaultCallBack) {
            @Override
            public Hot24ListBean call() {
                return DataRepository.getInstance(context).getHot24(params);
            }
        });
    }
}
