/*
 * Presenter for a topic card that loads topic info and follows or unfollows media, each by passing
 * params and a logic class to the inherited request(). handleSuccessReply routes each reply to the
 * view by matching oper against those class names. Errors go to the view as received. start()
 * binds the view to this presenter before onStart.
 */
package com.solmelio.gansu.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.news.RequestTopicInfoLogic;
import com.solmelio.gansu.dao.logic.subscribe.DelFollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.FollowMediaLogic;
import com.solmelio.gansu.dao.model.params.news.TopicInfoParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.TopicStyleCardWrapper;

public class TopicStyleCardPresenter extends BasePresenter implements TopicStyleCardWrapper.Presenter {
    private TopicStyleCardWrapper.View mView;

    public TopicStyleCardPresenter(Context context, TopicStyleCardWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        // onStart runs only after the view holds this presenter.
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    @Override
    public void handleError(boolean isLocal, String oper, int code, String errMsg) {
        mView.handleError(isLocal, oper, code, errMsg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String oper, T baseReply, P params) {
        // Only the three logic classes this presenter requests are matched; any other oper is
        // ignored. Topic info arrives as a NewsContentResult.
        if (RequestTopicInfoLogic.class.getName().equals(oper)) {
            mView.handleTopicInfoResult((NewsContentResult) baseReply);
        } else if (FollowMediaLogic.class.getName().equals(oper)) {
            // Follow and unfollow both return their FollowMediaParams, so the view can relate each
            // CommonResponse to its request.
            mView.handleAddFollowSubscribe((CommonResponse) baseReply, (FollowMediaParams) params);
        } else if (DelFollowMediaLogic.class.getName().equals(oper)) {
            mView.handleCancelFollowSubscribe((CommonResponse) baseReply, (FollowMediaParams) params);
        }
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
    public void requestTopicInfo(TopicInfoParams params) {
        // The reply reaches the view through handleTopicInfoResult.
        request(params, RequestTopicInfoLogic.class);
    }
}
