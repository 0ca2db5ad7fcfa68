/*
 * Loads two comment lists for the view: the user's own comments and comments on media.
 * requestCommentList and requestMediaCommentList each pass their params to the base request with a
 * different logic class. handleSuccessReply uses the returning source name to pick the callback,
 * casting to CommentListResult or MyMediaComment. The presenter holds no paging state, so page
 * values come entirely from the params the caller builds. start just runs the base onStart and
 * does not hand this presenter to the view.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.subscribe.MMCommentListLogic;
import com.solmelio.gansu.dao.logic.user.RequestMyCommentListLogic;
import com.solmelio.gansu.dao.model.params.news.CommentListParams;
import com.solmelio.gansu.dao.model.params.user.MyCommentsParams;
import com.solmelio.gansu.dao.model.response.news.CommentListResult;
import com.solmelio.gansu.dao.model.response.subscribe.MyMediaComment;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.CommentListWrapper;

/**
 * <p>评论列表逻辑</p>
 */
public class CommentListPresenter extends BasePresenter implements CommentListWrapper.Presenter {

    /**
     * Final and fixed at construction; both kinds of reply and all errors go to this view.
     */
    private final CommentListWrapper.View mView;

    public CommentListPresenter(Context context, CommentListWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void handleError(boolean isBusinessError, String detailUrl, int eCode, String message) {
        mView.handleError(isBusinessError, detailUrl, eCode, message);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String source, T response, P request) {
        String sourceName = source;
        // Only the logic class separates the two kinds of reply, and a source matching neither is
        // ignored, so nothing reaches the view for it.
        if (RequestMyCommentListLogic.class.getName().equals(sourceName)) {
            mView.handleCommentListResult((CommentListResult) response);
        } else if (MMCommentListLogic.class.getName().equals(sourceName)) {
            mView.handleMediaCommentListResult((MyMediaComment) response);
        }
    }

    @Override
    public void requestCommentList(MyCommentsParams params) {
        request(params, RequestMyCommentListLogic.class);
    }

    @Override
    public void requestMediaCommentList(CommentListParams params) {
        request(params, MMCommentListLogic.class);
    }

    @Override
    public void start() {
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
