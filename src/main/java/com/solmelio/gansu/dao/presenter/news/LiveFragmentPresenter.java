/*
 * Fetches the live news list for a fragment and passes each successful reply to the view. It has
 * one request method and one matching reply branch, keyed by the class name of
 * RequestLiveListLogic. Errors go to the view unchanged. The view is registered with this
 * presenter in start, not in the constructor.
 */
package com.solmelio.gansu.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.news.RequestLiveListLogic;
import com.solmelio.gansu.dao.model.params.live.RequestLiveListParams;
import com.solmelio.gansu.dao.model.response.live.NewsLiveListResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.LiveFragmentWrapper;

public class LiveFragmentPresenter extends BasePresenter implements LiveFragmentWrapper.Presenter {
    private LiveFragmentWrapper.View mView;

    public LiveFragmentPresenter(Context context, LiveFragmentWrapper.View view) {
        super(context);
        // Stores the view without registering this presenter on it; start does that.
        mView = view;
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName,
                                                                                     T response,
                                                                                     P params) {
        // Replies for any other logic name are dropped.
        if (RequestLiveListLogic.class.getName().equals(logicName)) {
            NewsLiveListResult liveListResult = (NewsLiveListResult) response;
            mView.handleLiveNewsList(liveListResult);
        }
    }

    @Override
    public void handleError(boolean mustBeShow, String logicName, int code, String tips) {
        mView.handleError(mustBeShow, logicName, code, tips);
    }

    @Override
    public void requestLiveNewsList(RequestLiveListParams request) {
        request(request, RequestLiveListLogic.class);
    }

    @Override
    public void start() {
        // setPresenter runs before onStart, so the view holds the presenter from the start.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
