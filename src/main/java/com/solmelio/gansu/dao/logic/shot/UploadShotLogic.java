/*
 * Submits a shot through the topic repository's submitShot. The ShotSubmitParams are cast at
 * construction, and invokeLogic fires a task that passes them together with uploadProcessCallback,
 * reporting a CommonResponse to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.shot;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.shot.ShotSubmitParams;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getTopicRepository().submitShot.
 */
public class UploadShotLogic extends BaseLogic {

    /**
     * Read only by the task and set in both constructors.
     */
    private ShotSubmitParams params;

    public UploadShotLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (ShotSubmitParams) getCommonParams();
    }

    protected UploadShotLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (ShotSubmitParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Unlike the plain requests, this call also passes uploadProcessCallback, which is
                // not declared in this class, as a second argument to submitShot.
                return DataRepository.getInstance(context).getTopicRepository().submitShot(params, uploadProcessCallback);
            }
        });
    }
}
