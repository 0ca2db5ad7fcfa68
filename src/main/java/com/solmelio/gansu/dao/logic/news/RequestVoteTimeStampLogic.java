/*
 * Requests a server timestamp for voting in a background ConcurrentTask typed to TimeStampResult,
 * with defaultCallBack passed to the task. It matches RequestSurveyTimeStampLogic except that it
 * calls DataRepository.getServerTimeStamp instead of getTimeStamp. Neither class keeps a params
 * field, so the constructor Bundle only reaches BaseLogic.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.response.news.TimeStampResult;

public class RequestVoteTimeStampLogic extends BaseLogic {


    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<TimeStampResult>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getServerTimeStamp();
            }
        });
    }

    public RequestVoteTimeStampLogic(Context context, RemoteCallbackList callbackList, Bundle params) {
        super(context, callbackList, params);
    }

    protected RequestVoteTimeStampLogic(Context context, Messenger $serviceMessenger, Bundle params) {
        super(context, $serviceMessenger, params);
    }
}
