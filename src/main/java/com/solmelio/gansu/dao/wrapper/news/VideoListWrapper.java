/*
 * Declares a one-request contract for a video news list. The presenter's void method takes
 * VideoNewsParams, and the view, typed to this Presenter, has one callback taking
 * NewsVideoListResult.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.dao.model.params.news.VideoNewsParams;
import com.solmelio.gansu.dao.model.response.news.NewsVideoListResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface VideoListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleVideoNewsList(NewsVideoListResult result);
    }

    interface Presenter extends IBasePresenter {
        void requestVideoNewsList(VideoNewsParams params);
    }
}
