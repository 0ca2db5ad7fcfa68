/*
 * Defines a topic-fragment contract. The Presenter takes TopicListParams, NewsPropertiesParams and
 * FollowMediaParams, and the View accepts the topic result, the properties result, and follow and
 * unfollow outcomes paired with their params.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.news.NewsPropertiesParams;
import com.solmelio.gansu.dao.model.params.news.TopicListParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailJsonResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface TopicFragmentWrapper {
    interface View extends IBaseView<Presenter> {

        /**
         * Takes TopicDetailJsonResponse, the same type the topic channel views accept through
         * handleTopicDetailJson.
         */
        void handleTopicResult(TopicDetailJsonResponse result);

        void handleNewsPropertiesResult(NewsPropertiesResult result);

        /**
         * Follow outcomes come as the shared CommonResponse, with the FollowMediaParams passed
         * back so the View has the request that produced them.
         */
        void handleAddFollowSubscribe(CommonResponse result, FollowMediaParams params);

        void handleCancelFollowSubscribe(CommonResponse result, FollowMediaParams params);

    }


    interface Presenter extends IBasePresenter {

        /**
         * Takes TopicListParams; the matching View method, handleTopicResult, expects a
         * TopicDetailJsonResponse.
         */
        void requestTopicResult(TopicListParams params);

        void requestNewsPropertiesResult(NewsPropertiesParams params);

        //订阅
        void addFollowSubscribe(FollowMediaParams params);

        void cancelFollowSubscribe(FollowMediaParams params);
    }
}
