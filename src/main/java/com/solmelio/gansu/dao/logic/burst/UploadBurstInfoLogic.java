/*
 * Uploads a burst submission in the background. The cast common params and the inherited
 * uploadProcessCallback go to DataRepository.uploadBurstInfo inside a ConcurrentTask, and its
 * return value is passed on to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.burst;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.burst.UploadBurstInfoParams;

/**
 * 爆料上传
 */
public class UploadBurstInfoLogic extends BaseLogic {

    private UploadBurstInfoParams params = (UploadBurstInfoParams) getCommonParams();

    protected UploadBurstInfoLogic(Context context, Messenger remote, Bundle bundle) {
        super(context, remote, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Two callbacks are in play: uploadProcessCallback is handed to the repository for
                // the upload itself, while the value returned here goes to the task built with
                // defaultCallBack.
                return DataRepository.getInstance(context).uploadBurstInfo(params, uploadProcessCallback);
            }
        });
    }

    public UploadBurstInfoLogic(Context context, RemoteCallbackList remote, Bundle bundle) {
        super(context, remote, bundle);
    }
}
