/*
 * Declares the contract for a survey detail screen. The presenter fetches a survey by
 * SurveyDetailParams and makes a parameterless request for a TimeStampResult, and the view
 * declares one callback for each of these two result types.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.dao.model.params.news.SurveyDetailParams;
import com.solmelio.gansu.dao.model.response.news.SurveyDetailResult;
import com.solmelio.gansu.dao.model.response.news.TimeStampResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface SurveyDetailWrapper {
    interface View extends IBaseView<Presenter> {
        void handleSurveyDetailResult(SurveyDetailResult result);
        void handleSurveyTimeStamp(TimeStampResult result);
    }

    interface Presenter extends IBasePresenter {
        void requestSurveyDetailResult(SurveyDetailParams params);
        void requestSurveyTimeStamp();
    }
}
