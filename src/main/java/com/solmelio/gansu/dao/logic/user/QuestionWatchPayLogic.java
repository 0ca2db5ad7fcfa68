/*
 * Pays to watch a question. The constructors cast the common params to QuestionWatchPayParams, and
 * invokeLogic gives fireConcurrenceTask a ConcurrentTask bound to defaultCallBack, whose call()
 * passes them to the comment repository's payQuestionWatch, typed as PayResponse.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.user.QuestionWatchPayParams;
import com.solmelio.gansu.dao.model.response.user.PayResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * @des 问答问题围观付费
 */
public class QuestionWatchPayLogic extends BaseLogic {
    /**
     * Set in both constructors after super(...) and never reassigned.
     */
    private QuestionWatchPayParams params;

    public QuestionWatchPayLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (QuestionWatchPayParams) getCommonParams();
    }

    /**
     * Protected Messenger entry point; it builds params the same way as the public constructor.
     */
    protected QuestionWatchPayLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = (QuestionWatchPayParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<PayResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Shares PayResponse with the content and reward pay classes. call() returns
                // Object, so that type is not checked.
                return DataRepository.getInstance(context).getCommentRepository().payQuestionWatch(params);
            }
        });
    }
}
