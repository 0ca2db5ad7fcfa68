/*
 * Submits a media application. ApplyMediaParams cast at construction go, inside a task fired by
 * invokeLogic, to the subscribe repository's applyMedia together with uploadProcessCallback, and a
 * CommonResponse goes to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.subscribe.ApplyMediaParams;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getSubscribeRepository().applyMedia.
 */
public class ApplyMediaLogic extends BaseLogic {

    /**
     * Set once per object by whichever constructor runs.
     */
    private ApplyMediaParams params;

    public ApplyMediaLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (ApplyMediaParams) getCommonParams();
    }

    protected ApplyMediaLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (ApplyMediaParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Like the shot upload, this passes uploadProcessCallback as a second argument,
                // where the plain requests in this package pass params alone.
                return DataRepository.getInstance(context).getSubscribeRepository().applyMedia(params, uploadProcessCallback);
            }
        });
    }
}
