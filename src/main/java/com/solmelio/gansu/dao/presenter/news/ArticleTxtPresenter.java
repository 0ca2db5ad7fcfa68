/*
 * Presenter for a plain-text article detail screen, with one request. requestArticlesTxtInfo tags
 * its params with GetArticlesTxtInfoLogic. When a successful reply's methodName equals that class
 * name, the response is cast to GetArticlesTxtInfoResponse and handed to the view. Errors go to
 * the view's handleError as received.
 */
package com.solmelio.gansu.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.news.GetArticlesTxtInfoLogic;
import com.solmelio.gansu.dao.model.params.news.GetArticlesTxtInfoParams;
import com.solmelio.gansu.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.ArticleTxtWrapper;

/**
 * 纯文章详情
 */
public class ArticleTxtPresenter extends BasePresenter implements ArticleTxtWrapper.Presenter {

    /**
     * View set once in the constructor; start also gives it this presenter.
     */
    private ArticleTxtWrapper.View mView;

    public ArticleTxtPresenter(Context context, ArticleTxtWrapper.View view) {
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

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(
            String methodName, T response, P params) {
        // Any other methodName is ignored, so adding a request here needs a matching branch.
        if (GetArticlesTxtInfoLogic.class.getName().equals(methodName)) {
            mView.handleArticlesTxtInfoResult((GetArticlesTxtInfoResponse) response);
        }
    }

    @Override
    public void requestArticlesTxtInfo(GetArticlesTxtInfoParams params) {
        request(params, GetArticlesTxtInfoLogic.class);
    }

}
