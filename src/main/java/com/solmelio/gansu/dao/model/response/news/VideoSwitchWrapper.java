package com.solmelio.gansu.dao.model.response.news;

import com.solmelio.gansu.dao.model.params.news.NewsAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.VideoSwitchParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

/**
 * The switchable video list: its pages come as NewsContentResult, and praise replies carry the
 * params they were asked with so the view can find the item.
 */
public interface VideoSwitchWrapper {
    interface Presenter extends IBasePresenter {
        void requestVideoSwitchList(VideoSwitchParams params);

        void requestAddSubscribe(FollowMediaParams params);

        void requestDelSubscribe(FollowMediaParams params);

        void addPraise(NewsAddPraiseParams params);

        void cancelPraise(NewsAddPraiseParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleVideoSwitchList(NewsContentResult result);

        void handleAddPraise(NewsPraiseBean result, NewsAddPraiseParams params);

        void handleCancelPraise(NewsPraiseBean result, NewsAddPraiseParams params);
    }
}
