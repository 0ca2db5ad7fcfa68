/*
 * Declares a single-request contract for a news content list. The presenter's void requestNewsList
 * takes NewsContentListParams, and the view, typed to this Presenter, exposes one callback taking
 * NewsContentResult.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.dao.model.params.news.NewsContentListParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface NewsListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleNewsListResponse(NewsContentResult newsContentResult);
    }

    interface Presenter extends IBasePresenter {
        void requestNewsList(NewsContentListParams mParams);
    }
}
