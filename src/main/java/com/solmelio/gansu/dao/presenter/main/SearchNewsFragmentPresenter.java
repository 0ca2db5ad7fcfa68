/*
 * Presenter for the news search screen. It sends six kinds of request through the inherited
 * request call, each tagged with its logic class: follow and unfollow a media account, news
 * properties, all contents of a channel, and make or cancel an advance booking. Successful replies
 * arrive in handleSuccessReply, which picks the view callback by comparing the reply's methodName
 * with those class names and casts the response to the matching result type. Failures go straight
 * to the view's handleError. start hands this presenter to the view before starting the base
 * lifecycle, and stop ends it.
 */
package com.solmelio.gansu.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.live.CancelAdvanceLogic;
import com.solmelio.gansu.dao.logic.live.DoAdvanceLogic;
import com.solmelio.gansu.dao.logic.news.GetChannelAllContentsLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsPropertiesLogic;
import com.solmelio.gansu.dao.logic.subscribe.DelFollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.FollowMediaLogic;
import com.solmelio.gansu.dao.model.params.live.DoAdvanceParams;
import com.solmelio.gansu.dao.model.params.news.GetChannelAllContentsParams;
import com.solmelio.gansu.dao.model.params.news.NewsPropertiesParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.live.DoAdvanceResult;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.main.SearchNewsFragmentWrapper;

/**
 * 搜索fragment
 */
public class SearchNewsFragmentPresenter extends BasePresenter implements
        SearchNewsFragmentWrapper.Presenter {

    /**
     * View that receives every result and error; it is set once in the constructor.
     */
    private SearchNewsFragmentWrapper.View mView;

    public SearchNewsFragmentPresenter(Context context, SearchNewsFragmentWrapper.View view) {
        super(context);
        mView = view;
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

    @Override
    public void handleError(boolean stopLoad, String methodName, int code, String errorMsg) {
        mView.handleError(stopLoad, methodName, code, errorMsg);
    }

    /**
     * Each branch casts response and params to the types its paired request method sends, so a
     * logic class must only be requested through its own method here. A methodName that matches no
     * branch is ignored.
     */
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(
            String methodName, T response, P params) {
        if (FollowMediaLogic.class.getName().equals(methodName)) {
            // Subscribe and unsubscribe both hand the original params back, so the view can tell
            // which media account the result refers to.
            mView.handleAddSubscribe((CommonResponse) response, (FollowMediaParams) params);
        } else if (DelFollowMediaLogic.class.getName().equals(methodName)) {
            mView.handleDelSubscribe((CommonResponse) response, (FollowMediaParams) params);
        } else if (RequestNewsPropertiesLogic.class.getName().equals(methodName)) {
            mView.handleNewsPropertiesResult((NewsPropertiesResult) response);
        } else if (GetChannelAllContentsLogic.class.getName().equalsIgnoreCase(methodName)) {
            mView.handleChannelAllContentsResult((NewsContentResult) response);
        } else if (CancelAdvanceLogic.class.getName().equals(methodName)) {
            // Cancel and do-advance replies share DoAdvanceResult, so the view tells them apart
            // only by which handler is called.
            mView.handleCancelAdvance((DoAdvanceResult) response);
        } else if (DoAdvanceLogic.class.getName().equals(methodName)) {
            mView.handleDoAdvance((DoAdvanceResult) response);
        }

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
    public void requestNewsPropertiesResult(NewsPropertiesParams params) {
        request(params, RequestNewsPropertiesLogic.class);
    }

    @Override
    public void requestChannelAllContents(GetChannelAllContentsParams params) {
        request(params, GetChannelAllContentsLogic.class);
    }

    @Override
    public void requestDoAdvance(DoAdvanceParams params) {
        request(params, DoAdvanceLogic.class);
    }

    @Override
    public void requestCancelAdvance(DoAdvanceParams params) {
        request(params, CancelAdvanceLogic.class);
    }

}
