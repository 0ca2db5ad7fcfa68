/*
 * Fetches the detail of a media message through the subscribe repository. The result is typed as
 * QueryQuestionDetailResponse, the same type QueryQuestionDetailLogic declares, so both detail
 * requests share one response model. Params are cast from the base class at construction and used
 * once in invokeLogic.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.subscribe.MediaMessageDetailParams;
import com.solmelio.gansu.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getSubscribeRepository().getMessageDetail.
 */
public class MediaMessageDetailLogic extends BaseLogic {

    private MediaMessageDetailParams params;

    public MediaMessageDetailLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (MediaMessageDetailParams) getCommonParams();
    }

    protected MediaMessageDetailLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (MediaMessageDetailParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<QueryQuestionDetailResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The anonymous task reads the params field when call runs, not when the task is
                // created.
                return DataRepository.getInstance(context).getSubscribeRepository().getMessageDetail(params);
            }
        });
    }
}
