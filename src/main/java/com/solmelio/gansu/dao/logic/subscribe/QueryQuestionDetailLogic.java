/*
 * Fetches the detail of one question through the subscribe repository and expects a
 * QueryQuestionDetailResponse, the response type MediaMessageDetailLogic also declares. The
 * constructor casts the params. invokeLogic hands a ConcurrentTask built on defaultCallBack to
 * fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.subscribe.QueryQuestionDetailParams;
import com.solmelio.gansu.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getSubscribeRepository().getQuestionDetail.
 */
public class QueryQuestionDetailLogic extends BaseLogic {

    private QueryQuestionDetailParams params;

    public QueryQuestionDetailLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (QueryQuestionDetailParams) getCommonParams();
    }

    /**
     * Because this constructor is protected, code outside this package can reach the Messenger
     * route only through a subclass.
     */
    protected QueryQuestionDetailLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (QueryQuestionDetailParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<QueryQuestionDetailResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // If getCommonParams returned null, the null params field is passed straight to
                // the repository.
                return DataRepository.getInstance(context).getSubscribeRepository().getQuestionDetail(params);
            }
        });
    }
}
