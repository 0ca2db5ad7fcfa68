/*
 * Loads the collection list: construction casts the common params to CollectListParams, and
 * invokeLogic hands fireConcurrenceTask a ConcurrentTask whose call() returns the
 * CollectListResult from DataRepository.getCollectList.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.news.CollectListParams;
import com.solmelio.gansu.dao.model.response.news.CollectListResult;

/**
 * Description: 收藏列表
 */
public class RequestCollectListLogic extends BaseLogic {

    /**
     * A null from getCommonParams survives the cast and is passed on to getCollectList as null;
     * any other type fails with ClassCastException at construction, after the super call.
     */
    private CollectListParams params = (CollectListParams) getCommonParams();

    protected RequestCollectListLogic(Context context, Messenger callback, Bundle bundle) {
        super(context, callback, bundle);
    }

    public RequestCollectListLogic(Context context, RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new ConcurrentTask<CollectListResult>(defaultCallBack) {
            @Override
            public CollectListResult call() {
                return DataRepository.getInstance(context).getCollectList(params);
            }
        });

    }
}
