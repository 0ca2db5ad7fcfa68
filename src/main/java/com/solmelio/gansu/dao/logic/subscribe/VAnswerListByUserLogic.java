/*
 * Fetches answers through the subscribe repository's getAnswer, yielding an AnswerResponse. The
 * AnswerParams come from getCommonParams() in either constructor, and invokeLogic() hands
 * fireConcurrenceTask a ConcurrentTask, built with defaultCallBack, that makes the call.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.subscribe.AnswerParams;
import com.solmelio.gansu.dao.model.response.subscribe.AnswerResponse;

public class VAnswerListByUserLogic extends BaseLogic {
    private AnswerParams params;

    protected VAnswerListByUserLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<AnswerResponse>(defaultCallBack) {
            @Override
            public AnswerResponse call() {
                // This class adds nothing to params before sending it; the request carries only
                // what getCommonParams() supplied at construction.
                return DataRepository.getInstance(context).getSubscribeRepository().getAnswer(params);
            }
        });
    }

    public VAnswerListByUserLogic(Context context, RemoteCallbackList callBack, Bundle extras) {
        super(context, callBack, extras);
        params = getCommonParams();
    }
}
