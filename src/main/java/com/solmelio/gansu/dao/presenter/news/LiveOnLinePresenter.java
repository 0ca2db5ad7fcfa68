/*
 * Loads the live report list for the online-live screen through RequestReportListLogic and passes
 * the result to the view, filling in a page number when the server reply has none. Errors are
 * forwarded unchanged to the view, and start gives the view this presenter before running onStart.
 */
package com.solmelio.gansu.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.news.RequestReportListLogic;
import com.solmelio.gansu.dao.model.params.live.ReportParams;
import com.solmelio.gansu.dao.model.response.live.LiveReportListResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.LiveOnlineWrapper;

public class LiveOnLinePresenter extends BasePresenter implements LiveOnlineWrapper.Presenter {

    private LiveOnlineWrapper.View mView;

    public LiveOnLinePresenter(Context context, LiveOnlineWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void handleError(boolean isForceRefreshLogin, String tag, int errorCode, String errorMessage) {
        mView.handleError(isForceRefreshLogin, tag, errorCode, errorMessage);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T response, P mPostParams) {
        if (RequestReportListLogic.class.getName().equals(tag)) {
            LiveReportListResult result = (LiveReportListResult) response;
            ReportParams params = (ReportParams) mPostParams;
            //无有效页码,用本地页码
            if (result.getPageNum() <= 0) {
                result.setPageNum(params.getPageNum());
            }
            mView.handleLiveReportList(result);
        }
    }

    @Override
    public void requestLiveReportList(ReportParams params) {
        request(params, RequestReportListLogic.class);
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
}
