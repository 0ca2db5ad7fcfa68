/*
 * Submits an enrollment. Either constructor casts the base class's parameters to EnrollParam, and
 * invokeLogic fires a task that passes them to the media repository's enroll, typed for a
 * CommonResponse delivered to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.practice.EnrollParam;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getMediaRepository().enroll.
 */
public class RequestSignUpActionLogic extends BaseLogic {

    private EnrollParam params;

    public RequestSignUpActionLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (EnrollParam) getCommonParams();
    }

    protected RequestSignUpActionLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (EnrollParam) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // Each invokeLogic call builds a new task around the same params object, so invoking twice
        // fires two tasks that both call enroll with it.
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getMediaRepository().enroll(params);
            }
        });
    }
}
