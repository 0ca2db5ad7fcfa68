/*
 * Presenter that loads a list of video news. requestVideoNewsList sends the params through the
 * inherited request() under RequestVideoNewsListLogic, and handleSuccessReply hands the matching
 * NewsVideoListResult to the view. Errors reach the view as received.
 */
package com.solmelio.gansu.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.news.RequestVideoNewsListLogic;
import com.solmelio.gansu.dao.model.params.news.VideoNewsParams;
import com.solmelio.gansu.dao.model.response.news.NewsVideoListResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.VideoListWrapper;

public class VideoListPresenter extends BasePresenter implements VideoListWrapper.Presenter {
    private VideoListWrapper.View mView;

    public VideoListPresenter(Context context, VideoListWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void start() {
        // The view is given the presenter before onStart(context) runs.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    @Override
    public void requestVideoNewsList(VideoNewsParams params) {
        request(params, RequestVideoNewsListLogic.class);
    }

    @Override
    public void handleError(boolean isLocal, String oper, int code, String errMsg) {
        mView.handleError(isLocal, oper, code, errMsg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String oper, T baseReply, P params) {
        // Only the video list request is matched; any other oper is ignored without a callback.
        if (RequestVideoNewsListLogic.class.getName().equals(oper)) {
            mView.handleVideoNewsList((NewsVideoListResult) baseReply);
        }
    }
}
