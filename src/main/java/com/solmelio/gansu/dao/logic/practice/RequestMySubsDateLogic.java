/*
 * Gets MySubs date data from the media repository via getMySubsDate. MySubsParams are unpacked
 * from the bundle at construction and sent when the ConcurrentTask runs, and the
 * MySubsDateResponse goes to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.practice.MySubsParams;
import com.solmelio.gansu.dao.model.response.practice.MySubsDateResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getMediaRepository().getMySubsDate.
 */
public class RequestMySubsDateLogic extends BaseLogic {

    private MySubsParams params;

    public RequestMySubsDateLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // Both constructors apply the same cast, and a null from getCommonParams() stays null.
        params = (MySubsParams) getCommonParams();
    }

    protected RequestMySubsDateLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (MySubsParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<MySubsDateResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Executed inside call(), so the repository is reached only when the task's call()
                // is invoked.
                return DataRepository.getInstance(context).getMediaRepository().getMySubsDate(params);
            }
        });
    }
}
