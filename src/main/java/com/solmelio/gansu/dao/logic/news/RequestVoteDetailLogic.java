/*
 * Requests vote details. The constructors forward to BaseLogic, and the params field casts
 * getCommonParams to VoteDetailParams. invokeLogic submits a ConcurrentTask typed to
 * VoteDetailResult whose call passes those params to DataRepository.getVoteDetail, with
 * defaultCallBack given to the task.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.news.VoteDetailParams;
import com.solmelio.gansu.dao.model.response.news.VoteDetailResult;

public class RequestVoteDetailLogic extends BaseLogic {

    private VoteDetailParams params = (VoteDetailParams) getCommonParams();

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<VoteDetailResult>(defaultCallBack) {
            @Override
            public Object call() {
                // params is read from the enclosing instance when call runs; it is not copied when
                // the task is built.
                return DataRepository.getInstance(context).getVoteDetail(params);
            }
        });
    }

    public RequestVoteDetailLogic(Context context, RemoteCallbackList callbackList, Bundle params) {
        super(context, callbackList, params);
    }

    protected RequestVoteDetailLogic(Context context, Messenger $serviceMessenger, Bundle params) {
        super(context, $serviceMessenger, params);
    }
}
