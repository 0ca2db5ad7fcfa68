/*
 * Uploads a file via the subscribe repository's uploadInputQuestionFile and returns an
 * InputQuestionResponse. Both constructors fill params with the InputQuestionUploadFileParams from
 * getCommonParams(); invokeLogic() submits a ConcurrentTask, created with defaultCallBack, whose
 * call() performs the upload with them.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.subscribe.InputQuestionUploadFileParams;
import com.solmelio.gansu.dao.model.response.subscribe.InputQuestionResponse;

public class UploadMediaVoiceLogic extends BaseLogic {
    private InputQuestionUploadFileParams params;

    protected  UploadMediaVoiceLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<InputQuestionResponse>(defaultCallBack) {
            @Override
            public InputQuestionResponse call() {
                // Nothing is uploaded until call() runs; the constructors only gather params,
                // which is read through the enclosing instance at that moment.
                return DataRepository.getInstance(context).getSubscribeRepository().uploadInputQuestionFile(params);
            }
        });
    }

    public UploadMediaVoiceLogic(Context context, RemoteCallbackList callBack, Bundle extras) {
        super(context, callBack, extras);
        params = getCommonParams();
    }
}
