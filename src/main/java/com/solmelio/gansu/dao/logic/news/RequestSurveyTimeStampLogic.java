/*
 * Requests a survey timestamp in a background ConcurrentTask typed to TimeStampResult, with
 * defaultCallBack given to the task. Unlike the parameterised requests, it reads no common params.
 * The Bundle given to either constructor is only forwarded to BaseLogic, and
 * DataRepository.getTimeStamp takes no arguments.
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

public class RequestSurveyTimeStampLogic extends BaseLogic {


    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<TimeStampResult>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getTimeStamp();
            }
        });
    }

    public RequestSurveyTimeStampLogic(Context context, RemoteCallbackList callbackList, Bundle params) {
        super(context, callbackList, params);
    }

    protected RequestSurveyTimeStampLogic(Context context, Messenger $serviceMessenger, Bundle params) {
        super(context, $serviceMessenger, params);
    }
}
