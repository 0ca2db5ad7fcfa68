/*
 * Sends an answer to a question. AnswerQuestionParams cast in either constructor are passed, in a
 * task fired by invokeLogic, to the subscribe repository's answerQuestion, and defaultCallBack
 * receives an InputQuestionResponse.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.subscribe.AnswerQuestionParams;
import com.solmelio.gansu.dao.model.response.subscribe.InputQuestionResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getSubscribeRepository().answerQuestion.
 */
public class AnswerQuestionLogic extends BaseLogic {

    private AnswerQuestionParams params;

    public AnswerQuestionLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (AnswerQuestionParams) getCommonParams();
    }

    /**
     * Messenger-based variant. It is protected, so it can be built only from subclasses or this
     * package, and its cast matches the public constructor's.
     */
    protected AnswerQuestionLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (AnswerQuestionParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<InputQuestionResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Evaluated when the task runs; the repository instance is fetched through the
                // inherited context at that moment.
                return DataRepository.getInstance(context).getSubscribeRepository().answerQuestion(params);
            }
        });
    }
}
