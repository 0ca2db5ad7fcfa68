/*
 * Drives a live-event screen: news detail, the live report list, posting live comments, adding and
 * cancelling a praise, doing and cancelling an advance, the activity list, the praise count and a
 * chosen list. Each public method pairs its params with one logic class and calls the inherited
 * request. handleSuccessReply matches logicName against those class names and passes the cast
 * reply to the matching view method. No state is kept besides the view, which is registered only
 * in start, so start must run before the view relies on its presenter.
 */
package com.solmelio.gansu.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.live.CancelAdvanceLogic;
import com.solmelio.gansu.dao.logic.live.DoAdvanceLogic;
import com.solmelio.gansu.dao.logic.live.LiveActivityListLogic;
import com.solmelio.gansu.dao.logic.live.PraiseCountLogic;
import com.solmelio.gansu.dao.logic.news.AddLiveCommentLogic;
import com.solmelio.gansu.dao.logic.news.LiveAddPraiseLogic;
import com.solmelio.gansu.dao.logic.news.LiveCancelPraiseLogic;
import com.solmelio.gansu.dao.logic.news.RequestLiveChoseJsonLogic;
import com.solmelio.gansu.dao.logic.news.RequestLiveReportListLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsDetailLogic;
import com.solmelio.gansu.dao.model.params.live.AddLiveCommentParams;
import com.solmelio.gansu.dao.model.params.live.DoAdvanceParams;
import com.solmelio.gansu.dao.model.params.live.LiveActivityParams;
import com.solmelio.gansu.dao.model.params.live.LivePraiseCountParams;
import com.solmelio.gansu.dao.model.params.live.LiveReportParams;
import com.solmelio.gansu.dao.model.params.news.CarouseListParams;
import com.solmelio.gansu.dao.model.params.news.LiveAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.response.live.DoAdvanceResult;
import com.solmelio.gansu.dao.model.response.live.LiveActivityBaseResult;
import com.solmelio.gansu.dao.model.response.live.LiveChoseListResponse;
import com.solmelio.gansu.dao.model.response.live.LivePraiseCountResult;
import com.solmelio.gansu.dao.model.response.live.LiveReportListResult;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.LiveActivityWrapper;

public class LiveActivityPresenter extends BasePresenter implements LiveActivityWrapper.Presenter {
    /**
     * Receives every reply and error; set once in the constructor.
     */
    private LiveActivityWrapper.View mView;

    public LiveActivityPresenter(Context context, LiveActivityWrapper.View view) {
        // Does not call setPresenter; start does that.
        super(context);
        mView = view;
    }

    /**
     * Ten branches, one for each logic class used by the request methods below; a name that
     * matches none is ignored. Each cast must agree with the response type of its logic class, or
     * a ClassCastException is thrown, so a request method and its branch must change together.
     */
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName,
                                                                                     T response,
                                                                                     P params) {
        if (RequestNewsDetailLogic.class.getName().equals(logicName)) {
            NewsDetailResult detailResult = (NewsDetailResult) response;
            mView.handleNewsDetailResult(detailResult);
        } else if (AddLiveCommentLogic.class.getName().equals(logicName)) {
            CommonResponse commonResponse = (CommonResponse) response;
            // The posted params are handed over with the reply so the view can use what it sent.
            mView.handleLiveComment(commonResponse, (AddLiveCommentParams) params);
        } else if (RequestLiveReportListLogic.class.getName().equals(logicName)) {
            LiveReportListResult reportListResult = (LiveReportListResult) response;
            mView.handleLiveReportList(reportListResult);
        } else if (LiveAddPraiseLogic.class.getName().equals(logicName)) {
            // Adding and cancelling a praise both reply with a NewsPraiseBean and differ only in
            // which view method receives it.
            mView.handleAddPraise((NewsPraiseBean) response);
        } else if (LiveCancelPraiseLogic.class.getName().equals(logicName)) {
            mView.handleCancelPraise((NewsPraiseBean) response);
        }  else if (CancelAdvanceLogic.class.getName().equals(logicName)) {
            // Cancelling and doing an advance likewise share DoAdvanceResult.
            mView.handleCancelAdvance((DoAdvanceResult) response);
        } else if (DoAdvanceLogic.class.getName().equals(logicName)) {
            mView.handleDoAdvance((DoAdvanceResult) response);
        } else if (TextUtils.equals(logicName, LiveActivityListLogic.class.getName())) {
            mView.handleActivityResult((LiveActivityBaseResult) response);
        } else if (TextUtils.equals(logicName, PraiseCountLogic.class.getName())) {
            mView.handlePraiseCountResult((LivePraiseCountResult) response);
        } else if (TextUtils.equals(logicName, RequestLiveChoseJsonLogic.class.getName())) {
            mView.handleLiveChoseList((LiveChoseListResponse) response);
        }
    }

    @Override
    public void handleError(boolean mustBeShow, String logicName, int code, String tips) {
        // Errors from any request are forwarded unchanged.
        mView.handleError(mustBeShow, logicName, code, tips);
    }

    @Override
    public void requestNewsDetailResult(NewsDetailParams params) {
        request(params, RequestNewsDetailLogic.class);
    }

    @Override
    public void requestLiveReportList(LiveReportParams request) {
        request(request, RequestLiveReportListLogic.class);
    }

    @Override
    public void addLiveComment(AddLiveCommentParams request) {
        request(request, AddLiveCommentLogic.class);
    }

    @Override
    public void addPraise(LiveAddPraiseParams request) {
        // Adding and cancelling a praise take the same LiveAddPraiseParams; only the logic class
        // differs.
        request(request, LiveAddPraiseLogic.class);
    }

    @Override
    public void cancelPraise(LiveAddPraiseParams request) {
        request(request, LiveCancelPraiseLogic.class);
    }

    @Override
    public void requestCancelAdvance(DoAdvanceParams doAdvanceParams) {
        // Same pairing for advances: one DoAdvanceParams type, two logic classes.
        request(doAdvanceParams, CancelAdvanceLogic.class);
    }

    @Override
    public void requestDoAdvance(DoAdvanceParams doAdvanceParams) {
        request(doAdvanceParams, DoAdvanceLogic.class);
    }

    @Override
    public void requestActivityResult(LiveActivityParams params) {
        request(params, LiveActivityListLogic.class);
    }

    @Override
    public void requestPraiseCountResult(LivePraiseCountParams params) {
        request(params, PraiseCountLogic.class);
    }

    @Override
    public void requestLiveChooseList(CarouseListParams params) {
        // The chosen list is requested with CarouseListParams and answered in the
        // RequestLiveChoseJsonLogic branch.
        request(params, RequestLiveChoseJsonLogic.class);
    }

    @Override
    public void start() {
        // Registers the presenter with the view, then runs the inherited onStart with the base
        // context.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        // Only the inherited onStop runs; the view reference is kept.
        onStop(context);
    }
}
