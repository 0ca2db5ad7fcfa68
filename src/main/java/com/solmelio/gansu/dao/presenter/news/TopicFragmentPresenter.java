/*
 * Backs a topic list fragment. It fetches the topic list, news properties and follow state changes
 * through their logic classes. Each success reply goes to the view callback picked by the reply's
 * logic name. The view gets this presenter in start, before onStart runs, and errors are passed to
 * the view unchanged with the failing logic's name.
 */
package com.solmelio.gansu.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.news.RequestNewsPropertiesLogic;
import com.solmelio.gansu.dao.logic.subscribe.DelFollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.FollowMediaLogic;
import com.solmelio.gansu.dao.logic.topic.RequestTopicListLogic;
import com.solmelio.gansu.dao.model.params.news.NewsPropertiesParams;
import com.solmelio.gansu.dao.model.params.news.TopicListParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailJsonResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.TopicFragmentWrapper;

public class TopicFragmentPresenter extends BasePresenter implements TopicFragmentWrapper.Presenter {

    private TopicFragmentWrapper.View mView;

    public TopicFragmentPresenter(Context context, TopicFragmentWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }


    /**
     * Branches are matched by comparing logicName with each logic class's fully qualified name.
     * The class used in a request method must also appear here, or its reply never reaches the
     * view.
     */
    @Override
    protected <T extends BaseResponse,P extends Parcelable> void handleSuccessReply(String logicName, T response, P requestParams) {
        if (FollowMediaLogic.class.getName().equals(logicName)) {
            // Follow and unfollow replies carry the FollowMediaParams that were sent, so the view
            // can match the CommonResponse to the media it concerns.
            this.mView.handleAddFollowSubscribe((CommonResponse) response, (FollowMediaParams) requestParams);
        } else if (DelFollowMediaLogic.class.getName().equals(logicName)) {
            this.mView.handleCancelFollowSubscribe((CommonResponse) response, (FollowMediaParams) requestParams);
        } else if (RequestTopicListLogic.class.getName().equals(logicName)) {
            // The topic list reply is cast to TopicDetailJsonResponse, the same type the topic
            // detail presenters use for their JSON replies.
            this.mView.handleTopicResult((TopicDetailJsonResponse) response);
        } else if (RequestNewsPropertiesLogic.class.getName().equals(logicName)) {
            this.mView.handleNewsPropertiesResult((NewsPropertiesResult) response);
        }
    }

    @Override
    public void handleError(boolean isServerError, String logicName, int code, String msg) {
        this.mView.handleError(isServerError, logicName, code, msg);
    }

    @Override
    public void addFollowSubscribe(FollowMediaParams params) {
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void cancelFollowSubscribe(FollowMediaParams params) {
        request(params, DelFollowMediaLogic.class);
    }

    @Override
    public void requestTopicResult(TopicListParams params) {
        request(params, RequestTopicListLogic.class);
    }

    @Override
    public void requestNewsPropertiesResult(NewsPropertiesParams params) {
        request(params, RequestNewsPropertiesLogic.class);
    }
}
