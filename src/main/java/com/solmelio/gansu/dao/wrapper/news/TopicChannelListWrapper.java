/*
 * Defines a topic-channel list contract. The Presenter takes children-article params, follow and
 * unfollow params, and properties params. The View accepts a NewsContentResult list, a
 * TopicDetailJsonResponse, follow outcomes and properties. handleTopicDetailJson has no same-named
 * request in this Presenter.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.news.NewsPropertiesParams;
import com.solmelio.gansu.dao.model.params.news.TopicChildrenArticleParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailJsonResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface TopicChannelListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleTopicChannelList(NewsContentResult result);

        //专题详情获取
        void handleTopicDetailJson(TopicDetailJsonResponse result);

        //订阅
        void handleAddFollowSubscribe(CommonResponse result, FollowMediaParams params);

        void handleCancelFollowSubscribe(CommonResponse result, FollowMediaParams params);

        void handleNewsPropertiesResult(NewsPropertiesResult result);

    }


    interface Presenter extends IBasePresenter {
        /**
         * Takes TopicChildrenArticleParams, yet handleTopicChannelList is typed for
         * NewsContentResult rather than a topic-specific response.
         */
        void requestTopicChannel(TopicChildrenArticleParams allparams);

        //订阅
        void addFollowSubscribe(FollowMediaParams params);

        /**
         * Unfollow takes the same FollowMediaParams type as follow, and both View handlers receive
         * it back with a CommonResponse.
         */
        void cancelFollowSubscribe(FollowMediaParams params);

        void requestNewsPropertiesResult(NewsPropertiesParams params);

    }
}
