/*
 * Requests the action show list from the media repository's getActionShow, inside a ConcurrentTask
 * typed for ActionShowResponse whose result goes to defaultCallBack. The ActionShowParams are
 * unpacked from the bundle by whichever constructor runs and are read when the task executes.
 */
package com.solmelio.gansu.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.practice.ActionShowParams;
import com.solmelio.gansu.dao.model.response.practice.ActionShowResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getMediaRepository().getActionShow.
 */
public class RequestActionShowListLogic extends BaseLogic {

    private ActionShowParams params;

    public RequestActionShowListLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // Set after super(), so params is not available to code run by the superclass constructor.
        params = (ActionShowParams) getCommonParams();
    }

    protected RequestActionShowListLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (ActionShowParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<ActionShowResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Uses the same params class as the detail request, but this call returns the list
                // response type.
                return DataRepository.getInstance(context).getMediaRepository().getActionShow(params);
            }
        });
    }
}
