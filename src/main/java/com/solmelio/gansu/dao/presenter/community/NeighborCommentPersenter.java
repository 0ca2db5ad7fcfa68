/*
 * Posts a comment through NeighborCommentLogic and reports success or failure to the view. A
 * failed comment reaches setCommentFailure with only its message, and any other failure goes to
 * the view's generic handler with full details.
 */
package com.solmelio.gansu.dao.presenter.community;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.community.NeighborCommentLogic;
import com.solmelio.gansu.dao.model.params.community.CommentParams;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.community.NeighborCommentWrapper;

public class NeighborCommentPersenter extends BasePresenter implements NeighborCommentWrapper.Presenter {

    private NeighborCommentWrapper.View mView;

    public NeighborCommentPersenter(Context context, NeighborCommentWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void handleError(boolean isLogicError, String logicName, int code, String msg) {
        // Matching on the logic class name keeps comment failures apart from base-level errors.
        if (TextUtils.equals(logicName, NeighborCommentLogic.class.getName())){
            mView.setCommentFailure(msg);
        }else {
            mView.handleError(isLogicError, logicName, code, msg);
        }

    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String eventCode, T reply, P params) {
        // The reply body is not read; any success reply for this logic counts as a posted comment.
        if (TextUtils.equals(eventCode, NeighborCommentLogic.class.getName())){
            if (mView != null){
                mView.setCommentSuccessful();
            }
        }

    }

    @Override
    public void setAddComment(CommentParams params) {
        // params pass through unchanged, so the caller fills in every comment field.
        request(params,NeighborCommentLogic.class);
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
