/*
 * Contract between a topic screen and its presenter. The Presenter takes parameter objects for
 * topic articles, topic detail, following and unfollowing a media account, news properties, live
 * programmes, and the advance action and its cancel. The View exposes one callback per response
 * type. Every Presenter method returns void, so results reach the screen only through View
 * callbacks. View is typed with this contract's own Presenter, which ties the two halves together.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.live.DoAdvanceParams;
import com.solmelio.gansu.dao.model.params.news.NewsLiveProgramParams;
import com.solmelio.gansu.dao.model.params.news.NewsPropertiesParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.topic.TopicArticleParams;
import com.solmelio.gansu.dao.model.response.live.DoAdvanceResult;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.model.response.practice.NewsLiveProgramResponse;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailJsonResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface TopicListDetailWrapper {

    interface View extends IBaseView<Presenter> {


        void handleTopicList(NewsContentResult newsResult);

        /**
         * Receives the FollowMediaParams along with the response, so the callback can match a
         * result to the media it was sent for. The cancel callback below has the same shape.
         */
        void handleAddFollowSubscribe(CommonResponse result, FollowMediaParams params);

        void handleCancelFollowSubscribe(CommonResponse result, FollowMediaParams params);

        void handleNewsPropertiesResult(NewsPropertiesResult result);

        void handleTopicDetail(NewsDetailResult newsResult);

        void handleNewsLiveProgramList(NewsLiveProgramResponse result);

        void handleTopicDetailJson(TopicDetailJsonResponse result);

        /**
         * Adding and cancelling the advance both deliver a DoAdvanceResult, so only the callback
         * that fires tells the two outcomes apart.
         */
        void handleDoAdvance(DoAdvanceResult result);

        void handleCancelAdvance(DoAdvanceResult result);

    }

    interface Presenter extends IBasePresenter {
        void requestTopicNews(TopicArticleParams params);

        void cancelFollowSubscribe(FollowMediaParams params);

        void addFollowSubscribe(FollowMediaParams params);

        void requestNewsPropertiesResult(NewsPropertiesParams params);

        /**
         * The boolean flag travels beside the params object rather than inside it, so callers must
         * supply both.
         */
        void requestTopicDetail(boolean isIndex, TopicArticleParams params);

        void requestLiveProgram(NewsLiveProgramParams params);

        void requestDoAdvance(DoAdvanceParams params);

        void requestCancelAdvance(DoAdvanceParams params);

    }
}
