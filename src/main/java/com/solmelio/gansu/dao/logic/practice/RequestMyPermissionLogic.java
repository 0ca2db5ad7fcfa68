/*
 * Asks the media repository's getMyInstitute for data using MyPermissionParams from the bundle,
 * run in a ConcurrentTask whose MyInstituteResponse is passed to defaultCallBack. Params are set
 * by either constructor and read inside call() at run time.
 */
package com.solmelio.gansu.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.practice.MyPermissionParams;
import com.solmelio.gansu.dao.model.response.practice.MyInstituteResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getMediaRepository().getMyInstitute.
 */
public class RequestMyPermissionLogic extends BaseLogic {

    private MyPermissionParams params;

    public RequestMyPermissionLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // A bundle whose params are not MyPermissionParams makes this cast throw
        // ClassCastException.
        params = (MyPermissionParams) getCommonParams();
    }

    protected RequestMyPermissionLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (MyPermissionParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<MyInstituteResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The task's type argument, MyInstituteResponse, matches getMyInstitute rather
                // than the params type's name.
                return DataRepository.getInstance(context).getMediaRepository().getMyInstitute(params);
            }
        });
    }
}
