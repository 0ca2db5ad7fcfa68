/*
 * Serves a comment and detail screen for two kinds of content, regular news and media items. Each
 * kind has its own detail, comment-list and add-comment request. Every request method passes its
 * params and a logic class to BasePresenter.request, and handleSuccessReply then maps the reply
 * tag back to that class name and calls the view. Both add-comment paths end in the same
 * handleAddComment callback. Errors go to the view unchanged, and the content-type field is only
 * stored and read through its getter and setter.
 */
package com.solmelio.gansu.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.news.AddCommentLogic;
import com.solmelio.gansu.dao.logic.news.RequestCommentListLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsDetailLogic;
import com.solmelio.gansu.dao.logic.subscribe.AddMCommentLogic;
import com.solmelio.gansu.dao.logic.subscribe.MCommentListLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestMediaContentDetailLogic;
import com.solmelio.gansu.dao.model.params.news.AddCommentParams;
import com.solmelio.gansu.dao.model.params.news.CommentListParams;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.params.subscribe.AddMediaCommentParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaContentDetailParams;
import com.solmelio.gansu.dao.model.params.subscribe.RequestMCommentListParams;
import com.solmelio.gansu.dao.model.response.news.CommentListResult;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaCommentResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.NewsCommentWrapper;

public class NewsCommentDetailPresenter extends BasePresenter implements NewsCommentWrapper.Presenter {
    private NewsCommentWrapper.View mView;
    /**
     * Plain value set and read by the caller through setmContentType and getmContentType; it does
     * not change which request is sent or how replies are routed.
     */
    private int mContentType;

    public NewsCommentDetailPresenter(Context context, NewsCommentWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void handleError(boolean isForceRefreshLogin, String tag, int errorCode, String errorMessage) {
        mView.handleError(isForceRefreshLogin, tag, errorCode, errorMessage);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T response, P mPostParams) {
        // String.equals and TextUtils.equals behave the same for these checks: a null tag matches
        // no branch, and an unmatched tag is ignored without any view call.
        if (RequestNewsDetailLogic.class.getName().equals(tag)) {
            mView.handleNewsDetailResult((NewsDetailResult) response);
        } else if (RequestCommentListLogic.class.getName().equals(tag)) {
            mView.handleCommentListParams((CommentListResult) response);
        } else if (AddCommentLogic.class.getName().equals(tag)) {
            mView.handleAddComment((CommonResponse) response);
        } else if (TextUtils.equals(RequestMediaContentDetailLogic.class.getName(), tag)) {
            mView.handleMediaNewsDetail((MediaBean) response);
        } else if (TextUtils.equals(AddMCommentLogic.class.getName(), tag)) {
            // Media comment posts reuse the news add-comment callback, so from the callback alone
            // the view sees only a CommonResponse and cannot tell which kind of comment was added.
            mView.handleAddComment((CommonResponse) response);
        } else if (TextUtils.equals(MCommentListLogic.class.getName(), tag)) {
            mView.handleMCommentList((MediaCommentResult) response);
        }
    }

    @Override
    public void requestNewsDetailResult(NewsDetailParams params) {
        request(params, RequestNewsDetailLogic.class);
    }

    @Override
    public void requestCommentListLogic(CommentListParams params) {
        request(params, RequestCommentListLogic.class);
    }

    @Override
    public void addComment(AddCommentParams params) {
        request(params, AddCommentLogic.class);
    }


    @Override
    public void requestMediaNewsDetail(MediaContentDetailParams params) {
        request(params, RequestMediaContentDetailLogic.class);
    }

    @Override
    public void requestMCommentList(RequestMCommentListParams params) {
        request(params, MCommentListLogic.class);
    }

    @Override
    public void addMComment(AddMediaCommentParams params) {
        request(params, AddMCommentLogic.class);
    }

    public int getmContentType() {
        return mContentType;
    }

    public void setmContentType(int mContentType) {
        this.mContentType = mContentType;
    }

    @Override
    public void start() {
        // The constructor does not hand itself to the view, so the view only receives this
        // presenter once start runs.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
