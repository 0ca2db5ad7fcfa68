/*
 * Fetches one message's detail through MediaMessageDetailLogic and forwards a successful reply to
 * the view's handleQueryMessageDetail as a QueryQuestionDetailResponse. Errors go straight to
 * handleError.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.subscribe.MediaMessageDetailLogic;
import com.solmelio.gansu.dao.model.params.subscribe.MediaMessageDetailParams;
import com.solmelio.gansu.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.MediaPLettersWrapper;

public class MediaPLettersPresenter extends BasePresenter implements MediaPLettersWrapper.Presenter {
    private MediaPLettersWrapper.View mView;

    public MediaPLettersPresenter(Context context, MediaPLettersWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void handleError(boolean isSuccess, String respCode, int code, String msg) {
        mView.handleError(isSuccess, respCode, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T data, P parcelable) {
        // Replies carrying any other logic name are ignored without a callback.
        if (TextUtils.equals(MediaMessageDetailLogic.class.getName(), logic)) {
            mView.handleQueryMessageDetail((QueryQuestionDetailResponse) data);
        }
    }

    @Override
    public void queryMessageDetail(MediaMessageDetailParams params) {
        request(params, MediaMessageDetailLogic.class);
    }

    @Override
    public void start() {
        // Registration happens here, so the view has no presenter until start runs.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

}
