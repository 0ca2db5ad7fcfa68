/*
 * Serves the user message screen. It loads the push message list, marks all messages read and
 * loads the feedback list, and each request is tagged with its own logic class. handleSuccessReply
 * matches the returned logic class name to pick the view callback and the cast: MsgListResponse,
 * CommonResponse or FeedBackResult. Errors go to handleError unchanged, and start registers with
 * the view before calling onStart.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.user.ReadAllMsgLogic;
import com.solmelio.gansu.dao.logic.user.RequesFeedBackListLogic;
import com.solmelio.gansu.dao.logic.user.RequestMsgListLogic;
import com.solmelio.gansu.dao.model.params.BaseListParam;
import com.solmelio.gansu.dao.model.params.user.PushMsgListParams;
import com.solmelio.gansu.dao.model.response.user.FeedBackResult;
import com.solmelio.gansu.dao.model.response.user.MsgListResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.UserMsgWrapper;

public class UserMsgPresenter extends BasePresenter implements UserMsgWrapper.Presenter {

    private UserMsgWrapper.View mView;

    public UserMsgPresenter(Context context, UserMsgWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void handleError(boolean isNetError, String logicClassName, int errorCode, String errorMessage) {
        mView.handleError(isNetError, logicClassName, errorCode, errorMessage);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicClassName, T data, P other) {

        // Unlike the other presenters, this one calls equals on logicClassName itself, so a null
        // name throws NullPointerException here instead of being ignored.
        if(logicClassName.equals(RequestMsgListLogic.class.getName())){
            mView.handleMsgList((MsgListResponse)data);
        }else if(logicClassName.equals(ReadAllMsgLogic.class.getName())){
            mView.handleReadAllMsg((CommonResponse)data);
        }else if (logicClassName.equals(RequesFeedBackListLogic.class.getName())) {
            mView.handleFeedBackMsg((FeedBackResult)data);
        }
    }

    @Override
    public void readAllMsg() {
        // Uses the request overload without params, so only the logic class identifies this call
        // and its reply.
        request(ReadAllMsgLogic.class);
    }

    @Override
    public void requestFeedBackList(BaseListParam param) {
        // Takes the generic BaseListParam rather than a dedicated params type.
        request(param, RequesFeedBackListLogic.class);
    }

    @Override
    public void requestMsgList(PushMsgListParams params) {
        request(params, RequestMsgListLogic.class);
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
