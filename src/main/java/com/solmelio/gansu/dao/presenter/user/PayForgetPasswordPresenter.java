/*
 * Drives the forgotten payment password screen. The view calls requestSendAuthCode or
 * requestValidationCode, and each hands its params to the inherited request together with a logic
 * class. The reply returns through handleSuccessReply or handleError, and handleSuccessReply uses
 * the logic class name to pick the view callback. Both requests take the same
 * MediaSendAuthCodeParams type, so only the logic class tells the two replies apart. start
 * registers this presenter with the view before calling onStart; stop only calls onStop.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.subscribe.MediaSendAuthCodeLogic;
import com.solmelio.gansu.dao.logic.user.PayValidationCodeLogic;
import com.solmelio.gansu.dao.model.params.subscribe.MediaSendAuthCodeParams;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.PayForgetPasswordWrapper;

public class PayForgetPasswordPresenter extends BasePresenter implements PayForgetPasswordWrapper.Presenter {

    /**
     * Kept from the constructor, but start and stop pass the inherited context instead.
     */
    private Context mContext;
    private PayForgetPasswordWrapper.View mView;

    public PayForgetPasswordPresenter(Context mContext, PayForgetPasswordWrapper.View mView) {
        super(mContext);
        this.mView = mView;
        this.mContext = mContext;
    }

    @Override
    public void handleError(boolean isNetError, String logicClassName, int errorCode, String errorMessage) {
        mView.handleError(isNetError, logicClassName, errorCode, errorMessage);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicClassName, T data, P other) {
        // 发送验证码
        if (equalClass(logicClassName, MediaSendAuthCodeLogic.class)) {
            mView.handleSendAuthCode((CommonResponse)data);
        }
        // 验证验证码
        else if (equalClass(logicClassName, PayValidationCodeLogic.class)) {
            mView.handleValidationCode((CommonResponse)data);
        }
    }

    @Override
    public void requestSendAuthCode(MediaSendAuthCodeParams params) {
        request(params, MediaSendAuthCodeLogic.class);
    }

    @Override
    public void requestValidationCode(MediaSendAuthCodeParams params) {
        request(params, PayValidationCodeLogic.class);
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
