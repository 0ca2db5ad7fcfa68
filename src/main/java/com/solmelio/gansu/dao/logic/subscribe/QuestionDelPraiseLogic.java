/*
 * Cancels a question praise through the subscribe repository. QuestionAddPraiseLogic expects a
 * QuestionPraiseResponse, but this task expects only a CommonResponse. Params are cast at
 * construction and used by one ConcurrentTask built on defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.subscribe.QuestionPraiseParams;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getSubscribeRepository().cancelQuestionPraise.
 */
public class QuestionDelPraiseLogic extends BaseLogic {

    private QuestionPraiseParams params;

    public QuestionDelPraiseLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // This shares QuestionPraiseParams with the add logic; a bundle holding any other type
        // fails this cast.
        params = (QuestionPraiseParams) getCommonParams();
    }

    protected QuestionDelPraiseLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (QuestionPraiseParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The repository result is returned as is as the task's result.
                return DataRepository.getInstance(context).getSubscribeRepository().cancelQuestionPraise(params);
            }
        });
    }
}
