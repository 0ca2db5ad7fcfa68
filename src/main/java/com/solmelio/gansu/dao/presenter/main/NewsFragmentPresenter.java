/*
 * Connects a news feed screen to its data requests. Each requestX, addFollowSubscribe or
 * cancelFollowSubscribe method passes its params and a logic class to the inherited request
 * method. Replies come back through handleSuccessReply, which chooses the view callback by
 * comparing logicName with each logic class's fully qualified name, and errors are forwarded
 * unchanged through handleError. Several requests share one view callback, so the view cannot
 * always tell which request produced a reply. start registers this presenter on the view before
 * calling onStart, and stop calls onStop, both with the inherited context.
 */
package com.solmelio.gansu.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.live.CancelAdvanceLogic;
import com.solmelio.gansu.dao.logic.live.DoAdvanceLogic;
import com.solmelio.gansu.dao.logic.main.NewsVersionLogic;
import com.solmelio.gansu.dao.logic.main.RequestChannelInfoLogic;
import com.solmelio.gansu.dao.logic.news.GetChannelAllContentsLogic;
import com.solmelio.gansu.dao.logic.news.GetNewsBySiteCodeLogic;
import com.solmelio.gansu.dao.logic.news.Hot24Logic;
import com.solmelio.gansu.dao.logic.news.NewsLiveProgramLogic;
import com.solmelio.gansu.dao.logic.news.RequestBannerResultLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsListResultLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsPropertiesLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsStyleCardLogic;
import com.solmelio.gansu.dao.logic.news.RequestStyleCardContentsLogic;
import com.solmelio.gansu.dao.logic.practice.RequestMyPermissionLogic;
import com.solmelio.gansu.dao.logic.subscribe.DelFollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.FollowMediaLogic;
import com.solmelio.gansu.dao.model.params.live.DoAdvanceParams;
import com.solmelio.gansu.dao.model.params.main.ChannelInfoParams;
import com.solmelio.gansu.dao.model.params.main.NewsVersionParams;
import com.solmelio.gansu.dao.model.params.news.CarouseListParams;
import com.solmelio.gansu.dao.model.params.news.GetChannelAllContentsParams;
import com.solmelio.gansu.dao.model.params.news.GetNewsBySiteCodeParams;
import com.solmelio.gansu.dao.model.params.news.Hot24Params;
import com.solmelio.gansu.dao.model.params.news.NewsContentListParams;
import com.solmelio.gansu.dao.model.params.news.NewsLiveProgramParams;
import com.solmelio.gansu.dao.model.params.news.NewsPropertiesParams;
import com.solmelio.gansu.dao.model.params.news.NewsStyleCardParams;
import com.solmelio.gansu.dao.model.params.news.StyleCardContentsParams;
import com.solmelio.gansu.dao.model.params.practice.MyPermissionParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.live.DoAdvanceResult;
import com.solmelio.gansu.dao.model.response.main.ChannelInfoResponse;
import com.solmelio.gansu.dao.model.response.main.NewsVersionResponse;
import com.solmelio.gansu.dao.model.response.news.Hot24ListBean;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.model.response.practice.MyInstituteResponse;
import com.solmelio.gansu.dao.model.response.practice.NewsLiveProgramResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.NewsFragmentWrapper;

public class NewsFragmentPresenter extends BasePresenter implements NewsFragmentWrapper.Presenter {

    /**
     * Protected, so subclasses can reach it. It is the only target of every success and error
     * callback and is never null-checked, so a null view given to the constructor fails at start
     * or at the first reply.
     */
    protected NewsFragmentWrapper.View mView;

    /**
     * The view is stored but not told about this presenter until start calls setPresenter.
     */
    public NewsFragmentPresenter(Context context, NewsFragmentWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void requestBannerResult(CarouseListParams pms) {
        request(pms, RequestBannerResultLogic.class);
    }

    @Override
    public void requestNewsListResult(NewsContentListParams pms) {
        request(pms, RequestNewsListResultLogic.class);
    }

    @Override
    public void requestStyleCardResult(NewsStyleCardParams pms) {
        request(pms, RequestNewsStyleCardLogic.class);
    }

    @Override
    public void requestNewsPropertiesResult(NewsPropertiesParams pms) {
        request(pms, RequestNewsPropertiesLogic.class);
    }

    @Override
    public void requestChannelInfo(ChannelInfoParams params) {
        request(params, RequestChannelInfoLogic.class);
    }

    @Override
    public void requestChannelAllContents(GetChannelAllContentsParams params) {
        request(params, GetChannelAllContentsLogic.class);
    }

    @Override
    public void requestNewsBySiteCode(GetNewsBySiteCodeParams params) {
        request(params, GetNewsBySiteCodeLogic.class);
    }

    @Override
    public void requestLiveProgram(NewsLiveProgramParams params) {
        request(params, NewsLiveProgramLogic.class);
    }

    /**
     * The reply goes to handleStyleCardContents. The separate handleStyleCardResult belongs to
     * requestStyleCardResult, even though both carry a NewsContentResult.
     */
    @Override
    public void requestStyleCardContents(StyleCardContentsParams params) {
        request(params, RequestStyleCardContentsLogic.class);
    }

    /**
     * The method name says institute list, but the request runs RequestMyPermissionLogic with
     * MyPermissionParams, and its reply is delivered as a MyInstituteResponse to
     * handleInstituteList.
     */
    @Override
    public void requestMyInstituteList(MyPermissionParams params) {
        request(params, RequestMyPermissionLogic.class);
    }

    @Override
    public void requestNewsVersion(NewsVersionParams params) {
        request(params, NewsVersionLogic.class);
    }

    /**
     * Booking and cancelling take the same DoAdvanceParams type. Only the logic class sets them
     * apart, and handleSuccessReply maps them to handleDoAdvance and handleCancelAdvance.
     */
    @Override
    public void requestDoAdvance(DoAdvanceParams params) {
        request(params, DoAdvanceLogic.class);
    }

    @Override
    public void requestCancelAdvance(DoAdvanceParams params) {
        request(params, CancelAdvanceLogic.class);
    }

    @Override
    public void requestHot24List(Hot24Params params) {
        request(params, Hot24Logic.class);
    }

    /**
     * Follow and unfollow share FollowMediaParams. Their replies hand the same params back to the
     * view, so it can tell which media the CommonResponse is about.
     */
    @Override
    public void addFollowSubscribe(FollowMediaParams params) { request(params, FollowMediaLogic.class); }

    @Override
    public void cancelFollowSubscribe(FollowMediaParams params) { request(params, DelFollowMediaLogic.class); }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(
            String logicName, T object, P p) {
        // Branches are tried in order, and a logicName that matches none of them is dropped with
        // no callback. Each branch casts the reply, and for some branches the params, to the type
        // that logic yields, so a mismatched object throws ClassCastException rather than reaching
        // the view.
        if (FollowMediaLogic.class.getName().equals(logicName)) {
            FollowMediaParams followMediaParams = (FollowMediaParams) p;
            mView.handleAddFollowSubscribe((CommonResponse) object, followMediaParams);
        } else if (DelFollowMediaLogic.class.getName().equals(logicName)) {
            FollowMediaParams followMediaParams = (FollowMediaParams) p;
            mView.handleCancelFollowSubscribe((CommonResponse) object, followMediaParams);
        } else if (RequestBannerResultLogic.class.getName().equals(logicName)) {
            // Banner, news list and style card replies all arrive as NewsContentResult but go to
            // separate view handlers.
            mView.handleBannerResult((NewsContentResult)object);
        } else if (RequestNewsListResultLogic.class.getName().equals(logicName)) {
            mView.handleNewsListResult((NewsContentResult)object);
        } else if (RequestNewsStyleCardLogic.class.getName().equals(logicName)) {
            mView.handleStyleCardResult((NewsContentResult)object);
        } else if (RequestNewsPropertiesLogic.class.getName().equals(logicName)) {
            mView.handleNewsPropertiesResult((NewsPropertiesResult)object);
        } else if (RequestChannelInfoLogic.class.getName().equals(logicName)) {
            mView.handleChannelInfo((ChannelInfoResponse)object);
        } else if (GetChannelAllContentsLogic.class.getName().equalsIgnoreCase(logicName)) {
            mView.handleNewsListResult((NewsContentResult)object);
        } else if (GetNewsBySiteCodeLogic.class.getName().equalsIgnoreCase(logicName)) {
            mView.handleNewsListResult((NewsContentResult)object);
        } else if (NewsLiveProgramLogic.class.getName().equals(logicName)) {
            mView.handleNewsLiveProgramList((NewsLiveProgramResponse) object);
        } else if (RequestStyleCardContentsLogic.class.getName().equals(logicName)) {
            mView.handleStyleCardContents((NewsContentResult)object);
        } else if (RequestMyPermissionLogic.class.getName().equals(logicName)) {
            mView.handleInstituteList((MyInstituteResponse)object);
        } else if (NewsVersionLogic.class.getName().equals(logicName)) {
            mView.handleNewsVersionResult((NewsVersionResponse)object);
        } else if (CancelAdvanceLogic.class.getName().equals(logicName)) {
            mView.handleCancelAdvance((DoAdvanceResult)object);
        } else if (DoAdvanceLogic.class.getName().equals(logicName)) {
            mView.handleDoAdvance((DoAdvanceResult)object);
        } else if (Hot24Logic.class.getName().equals(logicName)) {
            // The Hot24Params are passed back with the list, so the view can relate the reply to
            // the request that produced it.
            mView.handleHot24Response((Hot24ListBean)object, (Hot24Params)p);
        }
    }

    @Override
    public void handleError(boolean isHandle, String logicName, int code, String err) {
        // Errors from every request share one callback. logicName is the only way the view can
        // tell which request failed.
        mView.handleError(isHandle,logicName,code,err);
    }

    @Override
    public void start() {
        // Sets the presenter on the view before onStart runs, so the view already holds this
        // presenter when startup begins.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
