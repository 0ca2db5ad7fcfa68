/*
 * Loads a survey's details and a timestamp for the survey screen. Unlike the other presenters, it
 * overrides handleReply. It therefore checks both request success and the server status itself
 * before choosing between the view's result callbacks and handleError. The view is given this
 * presenter in the constructor and again in start.
 */
package com.solmelio.gansu.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.news.RequestSurveyDetailLogic;
import com.solmelio.gansu.dao.logic.news.RequestSurveyTimeStampLogic;
import com.solmelio.gansu.dao.model.params.news.SurveyDetailParams;
import com.solmelio.gansu.dao.model.response.news.SurveyDetailResult;
import com.solmelio.gansu.dao.model.response.news.TimeStampResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.SurveyDetailWrapper;

public class SurveyDetailPresenter extends BasePresenter implements SurveyDetailWrapper.Presenter {

    private SurveyDetailWrapper.View mView;

    public SurveyDetailPresenter(Context context, SurveyDetailWrapper.View view) {
        super(context);
        this.mView = view;
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    /**
     * There are two levels of checks. If _success is false, the request itself did not succeed,
     * and _responseCode and _response are reported with isServerError false. If it succeeded, only
     * status 200 counts as a result. Any other status, such as 404 or 500, goes to handleError
     * with isServerError true and the server's msg.
     */
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleReply(String logicName, T response, P requestParams) {
        if (RequestSurveyDetailLogic.class.getName().equals(logicName)) {
            if (response._success) {
                if (response.status == 200)
                    this.mView.handleSurveyDetailResult((SurveyDetailResult) response);
                else if (response.status == 500 || response.status == 404)
                    this.mView.handleError(true, logicName, response.status, response.msg);
                else
                    this.mView.handleError(true, logicName, response.status, response.msg);
            } else {
                this.mView.handleError(false, logicName, response._responseCode, response._response);
            }
        } else if (RequestSurveyTimeStampLogic.class.getName().equals(logicName)) {
            if (response._success) {
                if (response.status == 200)
                    this.mView.handleSurveyTimeStamp((TimeStampResult) response);
                else
                    this.mView.handleError(true, logicName, response.status, response.msg);
            } else {
                this.mView.handleError(false, logicName, response._responseCode, response._response);
            }
        }
    }

    @Override
    public void handleError(boolean isServiceError, String logicName, int code, String message) {
        this.mView.handleError(isServiceError, logicName, code, message);
    }

    @Override
    public void requestSurveyDetailResult(SurveyDetailParams params) {
        request(params, RequestSurveyDetailLogic.class);
    }

    @Override
    public void requestSurveyTimeStamp() {
        // The timestamp request is sent with no parameter object, using the request overload that
        // takes only the logic class.
        request(RequestSurveyTimeStampLogic.class);
    }
}
