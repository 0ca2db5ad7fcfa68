/*
 * Presenter for switching between videos and acting on them: it fetches the switch list, adds and
 * removes a follow, and adds and cancels a praise. Each method hands its params and a logic class
 * to the inherited request(). handleSuccessReply routes the list reply and the two praise replies
 * to the view by matching oper against those class names. Errors from any request are forwarded to
 * the view unchanged.
 */
package com.solmelio.gansu.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.news.NewsAddPraiseLogic;
import com.solmelio.gansu.dao.logic.news.NewsCancelPraiseLogic;
import com.solmelio.gansu.dao.logic.news.VideoSwitchLogic;
import com.solmelio.gansu.dao.logic.subscribe.DelFollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.FollowMediaLogic;
import com.solmelio.gansu.dao.model.params.news.NewsAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.VideoSwitchParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.model.response.news.VideoSwitchWrapper;
import com.solmelio.gansu.dao.presenter.BasePresenter;

public class VideoSwitchPresenter extends BasePresenter implements VideoSwitchWrapper.Presenter {

    private VideoSwitchWrapper.View mView;

    public VideoSwitchPresenter(Context context, VideoSwitchWrapper.View view) {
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
    public void requestVideoSwitchList(VideoSwitchParams params) {
        request(params, VideoSwitchLogic.class);
    }

    @Override
    public void requestAddSubscribe(FollowMediaParams params) {
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void requestDelSubscribe(FollowMediaParams params) {
        request(params, DelFollowMediaLogic.class);
    }

    @Override
    public void addPraise(NewsAddPraiseParams params) {
        request(params, NewsAddPraiseLogic.class);
    }

    @Override
    public void cancelPraise(NewsAddPraiseParams params) {
        request(params, NewsCancelPraiseLogic.class);
    }

    @Override
    public void handleError(boolean isLocal, String oper, int code, String errMsg) {
        // The view separates failures by oper, which names the logic class of the failed request.
        mView.handleError(isLocal, oper, code, errMsg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String oper, T baseReply, P params) {
        // TextUtils.equals accepts a null oper; the equals calls below are made on a class name,
        // which is never null.
        if (TextUtils.equals(oper, VideoSwitchLogic.class.getName())) {
            mView.handleVideoSwitchList((NewsContentResult) baseReply);
        } else if (NewsAddPraiseLogic.class.getName().equals(oper)) {
            // The params are handed back so the view can match the NewsPraiseBean to the praise
            // request that produced it.
            mView.handleAddPraise((NewsPraiseBean) baseReply, (NewsAddPraiseParams) params);
        } else if (NewsCancelPraiseLogic.class.getName().equals(oper)) {
            mView.handleCancelPraise((NewsPraiseBean) baseReply, (NewsAddPraiseParams) params);
        }
    }
}
