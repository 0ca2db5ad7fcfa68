/*
 * Pairs a View and a Presenter for two requests: properties through NewsPropertiesParams, and a
 * NewsRecomm list through NewsRecommParams.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.dao.model.params.news.NewsPropertiesParams;
import com.solmelio.gansu.dao.model.params.news.NewsRecommParams;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

import java.util.List;

public interface PartyWrapper {
    interface View extends IBaseView<Presenter> {
        void handleNewsPropertiesResult(NewsPropertiesResult result);

        /**
         * Unlike the other list callbacks in this package, the result arrives as a plain List of
         * NewsItemBean with a separate isEnd flag, not wrapped in a response object.
         */
        void handleNewsRecommResult(boolean isEnd, List<NewsItemBean> result);
    }


    interface Presenter extends IBasePresenter {
        void requestNewsPropertiesResult(NewsPropertiesParams params);

        void requestNewsRecommResult(NewsRecommParams allparams);
    }
}
