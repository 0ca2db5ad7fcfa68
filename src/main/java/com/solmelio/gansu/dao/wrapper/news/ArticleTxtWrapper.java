/*
 * Contract for an article's text information: requestArticlesTxtInfo takes
 * GetArticlesTxtInfoParams, and the view receives a GetArticlesTxtInfoResponse through
 * handleArticlesTxtInfoResult, one method on each side.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.dao.model.params.news.GetArticlesTxtInfoParams;
import com.solmelio.gansu.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface ArticleTxtWrapper {
    interface View extends IBaseView<Presenter> {
        void handleArticlesTxtInfoResult(GetArticlesTxtInfoResponse response);
    }

    interface Presenter extends IBasePresenter {
        void requestArticlesTxtInfo(GetArticlesTxtInfoParams params);
    }
}
