/*
 * Loads the comments a user has received, as two separate lists. requestReceivedCommentList and
 * requestMediaReceivedCommentList send the same MyCommentsParams type under different logic
 * classes. handleSuccessReply maps each reply back by class name to its own view callback and
 * result type. Errors from both go to handleError, and start registers with the view before
 * calling onStart.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.user.MediaReceivedCommentLogic;
import com.solmelio.gansu.dao.logic.user.NewsReceivedCommentLogic;
import com.solmelio.gansu.dao.model.params.user.MyCommentsParams;
import com.solmelio.gansu.dao.model.response.news.CommentListResult;
import com.solmelio.gansu.dao.model.response.subscribe.MediaCommentListResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.ReceivedCommentWrapper;

public class ReceivedCommentPersenter extends BasePresenter implements ReceivedCommentWrapper.Presenter {

    /**
     * Final and set once in the constructor, so every callback goes to the view passed in there.
     */
    private final ReceivedCommentWrapper.View mView;


    public ReceivedCommentPersenter(Context context, ReceivedCommentWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void handleError(boolean isNetError, String logicClassName, int errorCode, String errorMessage) {
        mView.handleError(isNetError, logicClassName, errorCode, errorMessage);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicClassName, T data, P other) {


        // Calling equals on the class name rather than on logicClassName lets a null name fall
        // through without a NullPointerException.
        if (NewsReceivedCommentLogic.class.getName().equals(logicClassName)){ // 获取新闻-我收到的评论
            mView.handleReceivedCommentList((CommentListResult)data);
        } else if (MediaReceivedCommentLogic.class.getName().equals(logicClassName)){ // 获取传媒-我收到的评论
            mView.handleMediaReceivedCommentList((MediaCommentListResponse)data);
        }
    }

    @Override
    public void requestMediaReceivedCommentList(MyCommentsParams params) {
        request(params,MediaReceivedCommentLogic.class);
    }

    @Override
    public void requestReceivedCommentList(MyCommentsParams params) {
        request(params,NewsReceivedCommentLogic.class);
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
