/*
 * Requests an action result from the media repository. ActionParams from the bundle are cast in
 * the constructor, then invokeLogic schedules a ConcurrentTask whose call() invokes
 * getActionResult and whose ActionResultResponse is delivered via defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.practice.ActionParams;
import com.solmelio.gansu.dao.model.response.practice.ActionResultResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getMediaRepository().getActionResult.
 */
public class RequestActionDetailsLogic extends BaseLogic {

    private ActionParams params;

    public RequestActionDetailsLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // The cast fails with ClassCastException if the bundle was built for a different request
        // type.
        params = (ActionParams) getCommonParams();
    }

    /**
     * Protected alternative taking a Messenger, which sets params the same way.
     */
    protected RequestActionDetailsLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (ActionParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<ActionResultResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Reached through the inherited context each time the task runs.
                return DataRepository.getInstance(context).getMediaRepository().getActionResult(params);
            }
        });
    }
}
