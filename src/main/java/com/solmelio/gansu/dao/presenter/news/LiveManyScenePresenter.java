/*
 * Fetches the live report list for a multi-scene view and hands each successful reply to it. One
 * request method pairs its params with RequestLiveReportListLogic, and the single reply branch
 * matches that class name. Errors are forwarded unchanged, and start registers this presenter with
 * the view.
 */
package com.solmelio.gansu.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.news.RequestLiveReportListLogic;
import com.solmelio.gansu.dao.model.params.live.LiveReportParams;
import com.solmelio.gansu.dao.model.response.live.LiveReportListResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.LiveManySceneWrapper;

public class LiveManyScenePresenter extends BasePresenter implements LiveManySceneWrapper.Presenter {
    private LiveManySceneWrapper.View mView;

    public LiveManyScenePresenter(Context context, LiveManySceneWrapper.View view) {
        super(context);
        // Stores the view only; start registers this presenter on it.
        mView = view;
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName,
                                                                                     T response,
                                                                                     P params) {
        // Replies for any other logic name are ignored.
        if (RequestLiveReportListLogic.class.getName().equals(logicName)) {
            LiveReportListResult reportListResult = (LiveReportListResult) response;
            mView.handleLiveReportList(reportListResult);
        }
    }

    @Override
    public void handleError(boolean mustBeShow, String logicName, int code, String tips) {
        mView.handleError(mustBeShow, logicName, code, tips);
    }

    @Override
    public void requestLiveReportList(LiveReportParams request) {
        request(request, RequestLiveReportListLogic.class);
    }

    @Override
    public void start() {
        // setPresenter runs first, then the inherited onStart with the base context.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
