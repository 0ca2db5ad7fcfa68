/*
 * Removes a news item from the user's collection. The base-class params go to
 * DataRepository.cancelCollect inside a task that fireConcurrenceTask runs with defaultCallBack.
 * Both constructors pass the same Bundle to BaseLogic.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.news.CancelCollectParams;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Description : 取消收藏
 */
public class CancelCollectLogic extends BaseLogic {

    /**
     * Initialized after the superclass constructor has run, so getCommonParams() sees a finished
     * BaseLogic. Any other params class makes the cast throw ClassCastException.
     */
    private CancelCollectParams params = (CancelCollectParams) getCommonParams();

    protected CancelCollectLogic(Context context, Messenger reply,
                                 Bundle param) {
        super(context, reply, param);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).cancelCollect(params);
            }
        });
    }

    /**
     * This public constructor takes a RemoteCallbackList instead of a Messenger.
     */
    public CancelCollectLogic(Context context, RemoteCallbackList list,
                              Bundle param) {
        super(context, list, param);
    }
}
