/*
 * Fetches news content for a list view: requestNewsList sends the params through
 * BasePresenter.request with RequestNewsListLogic, and handleSuccessReply hands the matching
 * NewsContentResult to the view. Errors are forwarded unchanged, and the view only receives this
 * presenter when start runs.
 */
package com.solmelio.gansu.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.news.RequestNewsListLogic;
import com.solmelio.gansu.dao.model.params.news.NewsContentListParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.NewsListWrapper;

public class NewsListPresenter extends BasePresenter  implements NewsListWrapper.Presenter {
    private NewsListWrapper.View mView;

    public NewsListPresenter(Context context, NewsListWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void handleError(boolean isForceRefreshLogin, String tag, int errorCode, String errorMessage) {
        mView.handleError(isForceRefreshLogin, tag, errorCode, errorMessage);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T response, P mPostParams) {
        // Replies tagged with any other class name are ignored. A reply that is not a
        // NewsContentResult throws ClassCastException at the cast.
        if (RequestNewsListLogic.class.getName().equals(tag)) {
            mView.handleNewsListResponse((NewsContentResult) response);
        }
    }

    @Override
    public void requestNewsList(NewsContentListParams mParams) {
        request(mParams, RequestNewsListLogic.class);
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
