/*
 * Uploads an input-question image via uploadInputQuestionImage, passing
 * InputQuestionUploadFileParams read from the Bundle. The result type, InputQuestionResponse, is
 * the same one CreateQuestionLogic expects. The upload runs inside a ConcurrentTask, and
 * defaultCallBack receives its outcome.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.subscribe.InputQuestionUploadFileParams;
import com.solmelio.gansu.dao.model.response.subscribe.InputQuestionResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getSubscribeRepository().uploadInputQuestionImage.
 */
public class InputQuestionUploadFileLogic extends BaseLogic {

    /**
     * Cast from getCommonParams after super; any params class other than
     * InputQuestionUploadFileParams throws ClassCastException while the logic is being built.
     */
    private InputQuestionUploadFileParams params;

    public InputQuestionUploadFileLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (InputQuestionUploadFileParams) getCommonParams();
    }

    /**
     * Messenger-based constructor; the params setup is identical.
     */
    protected InputQuestionUploadFileLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (InputQuestionUploadFileParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<InputQuestionResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Called when the task runs rather than at construction, so constructing this
                // logic alone sends nothing. The Object result is expected to be an
                // InputQuestionResponse.
                return DataRepository.getInstance(context).getSubscribeRepository().uploadInputQuestionImage(params);
            }
        });
    }
}
