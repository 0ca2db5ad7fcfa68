/*
 * Uploads a file by passing UploadFileParams to DataRepository's own uploadFile. Unlike the other
 * classes in this package, it does not go through getCollectRepository. Its params and response
 * types come from the alrecord packages, and the result is an InputFileResponse.
 */
package com.solmelio.gansu.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.alrecord.UploadFileParams;
import com.solmelio.gansu.dao.model.response.alrecord.InputFileResponse;

/**
 *上传文件
 */
public class UploadFileLogic extends BaseLogic {
    private UploadFileParams params;

    protected UploadFileLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        params = (UploadFileParams) getCommonParams();
    }
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<InputFileResponse>(defaultCallBack) {
            @Override
            public InputFileResponse call() {
                // uploadFile is called directly on the DataRepository instance. A change to the
                // collect repository therefore does not affect this path.
                return DataRepository.getInstance(context).uploadFile(params);
            }
        });
    }

    public UploadFileLogic(Context context, RemoteCallbackList list, Bundle data) {
        super(context, list, data);
        params = (UploadFileParams) getCommonParams();
    }
}
