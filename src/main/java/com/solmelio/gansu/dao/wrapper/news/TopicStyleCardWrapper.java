/*
 * Declares the contract for a topic card screen. The presenter fetches topic info by
 * TopicInfoParams and follows or unfollows media by FollowMediaParams. The view holds a callback
 * for each of the three.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.news.TopicInfoParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface TopicStyleCardWrapper {
    interface View extends IBaseView<Presenter> {
        void handleTopicInfoResult(NewsContentResult newsContentResult);
        /**
         * The follow callbacks take the request's FollowMediaParams alongside the CommonResponse,
         * the same shape as the follow callbacks in RecommNewsWrapper.
         */
        void handleAddFollowSubscribe(CommonResponse response, FollowMediaParams params);
        void handleCancelFollowSubscribe(CommonResponse response, FollowMediaParams params);
    }

    interface Presenter extends IBasePresenter {
        void addFollowSubscribe(FollowMediaParams params);
        void cancelFollowSubscribe(FollowMediaParams params);
        void requestTopicInfo(TopicInfoParams params);
    }
}
