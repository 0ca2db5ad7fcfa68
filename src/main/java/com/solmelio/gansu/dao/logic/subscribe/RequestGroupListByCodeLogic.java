/*
 * Loads a MediaGroupListResult for a code. A constructor casts the common params into
 * GetGroupListByCodeParams. invokeLogic then wraps the subscribe repository request in a
 * ConcurrentTask built with defaultCallBack and hands that task to fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.subscribe.GetGroupListByCodeParams;
import com.solmelio.gansu.dao.model.response.subscribe.MediaGroupListResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getSubscribeRepository().getMediaGroupListByCode.
 */
public class RequestGroupListByCodeLogic extends BaseLogic {

    private GetGroupListByCodeParams params;

    public RequestGroupListByCodeLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // The cast runs after super returns, as Java requires. A bundle holding another params
        // type throws ClassCastException here, while the logic is being built rather than when it
        // runs.
        params = (GetGroupListByCodeParams) getCommonParams();
    }

    protected RequestGroupListByCodeLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (GetGroupListByCodeParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<MediaGroupListResult>(defaultCallBack) {
            @Override
            public Object call() {
                // The DataRepository singleton is looked up with the base context inside call, so
                // the lookup happens when the task runs, not at construction.
                return DataRepository.getInstance(context).getSubscribeRepository().getMediaGroupListByCode(params);
            }
        });
    }
}
