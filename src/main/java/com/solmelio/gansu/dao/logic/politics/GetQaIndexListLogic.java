/*
 * Gets the Qa index list through the menu repository. Construction casts the common params from
 * the bundle to GetQaIndexListParams, then invokeLogic submits a ConcurrentTask typed for
 * GetQaIndexListResponse whose call() makes the request and whose result is handled by
 * defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.politics.GetQaIndexListParams;
import com.solmelio.gansu.dao.model.response.politics.GetQaIndexListResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getMenuRepository().getQaIndexList.
 */
public class GetQaIndexListLogic extends BaseLogic {

    /**
     * Holds the only per-request input, since nothing else from the bundle is read in this class.
     */
    private GetQaIndexListParams params;

    public GetQaIndexListLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (GetQaIndexListParams) getCommonParams();
    }

    /**
     * Protected Messenger constructor, reachable only from this package or subclasses.
     */
    protected GetQaIndexListLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (GetQaIndexListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<GetQaIndexListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getMenuRepository().getQaIndexList(params);
            }
        });
    }
}
