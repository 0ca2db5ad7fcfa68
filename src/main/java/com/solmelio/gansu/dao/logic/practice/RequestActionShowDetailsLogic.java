/*
 * Gets one action show entry from the media repository through getActionShowBean, run in a
 * ConcurrentTask whose ActionShowBean result reaches defaultCallBack. It shares ActionShowParams
 * with the action show list request, so the same params type drives both the detail and the list.
 */
package com.solmelio.gansu.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.practice.ActionShowParams;
import com.solmelio.gansu.dao.model.response.practice.ActionShowBean;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getMediaRepository().getActionShowBean.
 */
public class RequestActionShowDetailsLogic extends BaseLogic {

    private ActionShowParams params;

    public RequestActionShowDetailsLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // If getCommonParams() yields null, the cast leaves params null and null is what the
        // repository receives.
        params = (ActionShowParams) getCommonParams();
    }

    protected RequestActionShowDetailsLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (ActionShowParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<ActionShowBean>(defaultCallBack) {
            @Override
            public Object call() {
                // Called only once the task runs.
                return DataRepository.getInstance(context).getMediaRepository().getActionShowBean(params);
            }
        });
    }
}
