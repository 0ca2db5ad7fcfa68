/*
 * Uploads a file described by UploadFileParams through DataRepository.uploadFile and expects an
 * InputFileResponse. The constructors obtain params once, and invokeLogic submits the upload as a
 * ConcurrentTask tied to the inherited defaultCallBack via fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.record;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.alrecord.UploadFileParams;
import com.solmelio.gansu.dao.model.response.alrecord.InputFileResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * @描述: 智能派派, 视频上传
 */

public class MediaUploadFileLogic extends BaseLogic {
    private UploadFileParams params;

    public MediaUploadFileLogic(Context context, RemoteCallbackList remoteList, Bundle data) {
        super(context, remoteList, data);
        params = getCommonParams();
    }

    protected MediaUploadFileLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // Each invokeLogic call builds a new task but reuses the same params object, so invoking
        // twice repeats the upload with identical parameters.
        fireConcurrenceTask(new ConcurrentTask<InputFileResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).uploadFile(params);
            }
        });


    }
}
