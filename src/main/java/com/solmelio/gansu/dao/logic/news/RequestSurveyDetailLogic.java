/*
 * Requests survey details on a background task. The constructor hands the Bundle to BaseLogic, and
 * the params field casts the stored common params to SurveyDetailParams. invokeLogic then submits
 * a ConcurrentTask whose call passes those params to DataRepository.getSurveyDetail.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.news.SurveyDetailParams;
import com.solmelio.gansu.dao.model.response.news.SurveyDetailResult;

public class RequestSurveyDetailLogic extends BaseLogic {

    /**
     * A mismatched type throws ClassCastException here. Null passes the cast and is handed on to
     * getSurveyDetail unchanged.
     */
    private SurveyDetailParams params = (SurveyDetailParams) getCommonParams();

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<SurveyDetailResult>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getSurveyDetail(params);
            }
        });
    }

    public RequestSurveyDetailLogic(Context context, RemoteCallbackList callbackList, Bundle params) {
        super(context, callbackList, params);
    }

    protected RequestSurveyDetailLogic(Context context, Messenger $serviceMessenger, Bundle params) {
        super(context, $serviceMessenger, params);
    }
}
