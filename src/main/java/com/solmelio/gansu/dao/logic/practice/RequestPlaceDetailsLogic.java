/*
 * Fetches place details through the media repository's getField. A constructor stores the typed
 * parameters taken from the base class, and invokeLogic wraps the lookup in a ConcurrentTask that
 * reports a FieldBean to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.practice.PracticeDetailsParams;
import com.solmelio.gansu.dao.model.response.practice.FieldBean;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getMediaRepository().getField.
 */
public class RequestPlaceDetailsLogic extends BaseLogic {

    /**
     * Read only inside the task, so whatever either constructor stored is what getField receives.
     */
    private PracticeDetailsParams params;

    public RequestPlaceDetailsLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // A parameter object of another type throws ClassCastException here, while a null passes
        // the cast unchanged.
        params = (PracticeDetailsParams) getCommonParams();
    }

    protected RequestPlaceDetailsLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (PracticeDetailsParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<FieldBean>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getMediaRepository().getField(params);
            }
        });
    }
}
