/*
 * Fetches the base list from the media repository. BaseListParams are cast from the bundle in the
 * constructor, then invokeLogic queues a ConcurrentTask whose call() runs getBaseList and whose
 * BaseListResponse is handed to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.practice.BaseListParams;
import com.solmelio.gansu.dao.model.response.practice.BaseListResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getMediaRepository().getBaseList.
 */
public class RequestBaseListLogic extends BaseLogic {

    /**
     * Read when the task runs, not when it is created, since the anonymous task refers to this
     * field through the enclosing object.
     */
    private BaseListParams params;

    public RequestBaseListLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (BaseListParams) getCommonParams();
    }

    /**
     * Protected Messenger constructor with the same params setup.
     */
    protected RequestBaseListLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (BaseListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<BaseListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getMediaRepository().getBaseList(params);
            }
        });
    }
}
