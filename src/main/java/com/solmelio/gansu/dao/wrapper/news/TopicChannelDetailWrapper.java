/*
 * Defines a topic-channel detail contract. The Presenter takes params for the channel article
 * list, the topic detail, follow and unfollow, the live program and the properties request, all
 * returning void. The View accepts the matching response types. handleTopicDetailJson has no
 * same-named request in this Presenter.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.news.NewsLiveProgramParams;
import com.solmelio.gansu.dao.model.params.news.NewsPropertiesParams;
import com.solmelio.gansu.dao.model.params.news.TopicChannelArticleParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.topic.TopicArticleParams;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.model.response.practice.NewsLiveProgramResponse;
import com.solmelio.gansu.dao.model.response.topic.TopicChannelArticleListResponse;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailJsonResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface TopicChannelDetailWrapper {
    interface View extends IBaseView<Presenter> {

        /**
         * Takes TopicChannelArticleListResponse, the response counterpart of requestTopicChannel's
         * TopicChannelArticleParams.
         */
        void handleTopicChannel(TopicChannelArticleListResponse result);

        void handleTopicDetail(NewsDetailResult result);

        //订阅
        void handleAddFollowSubscribe(CommonResponse result, FollowMediaParams params);

        /**
         * The FollowMediaParams given to follow or unfollow comes back with the shared
         * CommonResponse, so the View has the request beside its outcome.
         */
        void handleCancelFollowSubscribe(CommonResponse result, FollowMediaParams params);

        //获取专栏详情
        void handleNewsPropertiesResult(NewsPropertiesResult result, int position);

        //直播节目单接口
        void handleNewsLiveProgramList(NewsLiveProgramResponse result);

        /**
         * Takes TopicDetailJsonResponse, the same type that the TopicChannelListWrapper,
         * TopicDetailWrapper and TopicFragmentWrapper views accept.
         */
        void handleTopicDetailJson(TopicDetailJsonResponse result);

    }


    interface Presenter extends IBasePresenter {

        void requestTopicChannel(TopicChannelArticleParams params);

        /**
         * A boolean isLoadRefresh comes before the params. TopicDetailWrapper's requestTopicDetail
         * takes the same TopicArticleParams without it.
         */
        void requestTopicDetail(boolean isLoadRefresh, TopicArticleParams params);

        //订阅
        void addFollowSubscribe(FollowMediaParams params);

        void cancelFollowSubscribe(FollowMediaParams params);

        //节目单
        void requestLiveProgram(NewsLiveProgramParams params);

        //获取专栏详情
        void requestNewsPropertiesResult(NewsPropertiesParams params);

    }
}
