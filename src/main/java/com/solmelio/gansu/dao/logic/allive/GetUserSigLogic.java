/*
 * Requests a user signature for the live feature. The common params, cast to
 * AlLiveGetUserSigParams when the object is built, are the only state. invokeLogic's task, bound
 * to defaultCallBack and started by fireConcurrenceTask, passes those params to the collect
 * repository and returns its AlLiveUserSigBean.
 */
package com.solmelio.gansu.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.allive.AlLiveGetUserSigParams;
import com.solmelio.gansu.dao.model.response.allive.AlLiveUserSigBean;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getCollectRepository().getUserSig.
 */
public class GetUserSigLogic extends BaseLogic {

    private AlLiveGetUserSigParams params;

    /**
     * A wrong params type fails this cast with ClassCastException, so the object is never built.
     */
    public GetUserSigLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (AlLiveGetUserSigParams) getCommonParams();
    }

    protected GetUserSigLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (AlLiveGetUserSigParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<AlLiveUserSigBean>(defaultCallBack) {
            @Override
            public Object call() {
                // Not run until the task is invoked; invokeLogic itself only submits the task.
                return DataRepository.getInstance(context).getCollectRepository().getUserSig(params);
            }
        });
    }
}
