/*
 * Pairs a View taking a NewsDetailResult or a TopicDetailJsonResponse with a one-method Presenter
 * that takes TopicArticleParams and, unlike most Presenters here, extends no base interface.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.dao.model.params.topic.TopicArticleParams;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailJsonResponse;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface TopicDetailWrapper {
    interface View extends IBaseView<Presenter> {

        void handleTopicDetail(NewsDetailResult result);

        void handleTopicDetailJson(TopicDetailJsonResponse result);
    }


    interface Presenter {

        void requestTopicDetail(TopicArticleParams params);

    }
}
