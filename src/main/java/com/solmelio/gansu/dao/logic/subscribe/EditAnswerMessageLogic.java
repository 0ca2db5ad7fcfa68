/*
 * Forwards EditAnswerMessageParams from the request Bundle to the subscribe repository's
 * editAnswerMessage. The call runs inside a ConcurrentTask fired by invokeLogic, and
 * defaultCallBack receives its CommonResponse.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.subscribe.EditAnswerMessageParams;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getSubscribeRepository().editAnswerMessage.
 */
public class EditAnswerMessageLogic extends BaseLogic {

    /**
     * Cast once in the constructor from getCommonParams. The Bundle must carry
     * EditAnswerMessageParams, or construction fails with ClassCastException.
     */
    private EditAnswerMessageParams params;

    public EditAnswerMessageLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (EditAnswerMessageParams) getCommonParams();
    }

    /**
     * Takes a Messenger instead of a RemoteCallbackList; params handling is unchanged.
     */
    protected EditAnswerMessageLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (EditAnswerMessageParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // DataRepository is resolved with the current context each time the task runs; the
                // returned Object is passed on for defaultCallBack to handle.
                return DataRepository.getInstance(context).getSubscribeRepository().editAnswerMessage(params);
            }
        });
    }
}
