/*
 * Sends an answer to a message. AnswerMessageParams are cast from the base class's parameters at
 * construction, and invokeLogic fires a task calling the subscribe repository's answerMessage,
 * with an InputQuestionResponse delivered to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.subscribe.AnswerMessageParams;
import com.solmelio.gansu.dao.model.response.subscribe.InputQuestionResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getSubscribeRepository().answerMessage.
 */
public class AnswerMessageLogic extends BaseLogic {

    private AnswerMessageParams params;

    public AnswerMessageLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // A parameter object of the wrong class fails here with ClassCastException, before any
        // task is built or fired.
        params = (AnswerMessageParams) getCommonParams();
    }

    protected AnswerMessageLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (AnswerMessageParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // The response type matches the answerQuestion request, but the params and repository
        // method differ.
        fireConcurrenceTask(new ConcurrentTask<InputQuestionResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getSubscribeRepository().answerMessage(params);
            }
        });
    }
}
