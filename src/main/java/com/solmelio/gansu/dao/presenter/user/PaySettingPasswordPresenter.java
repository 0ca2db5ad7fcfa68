/*
 * Sets and verifies the payment password. requestPaySettingPassword and
 * requestPayValidationPassword send the same PaySettingPasswordParams type under different logic
 * classes. handleSuccessReply compares the logic class name to route each reply to the matching
 * view callback. Errors from either request go to the view unchanged through handleError. start
 * only calls onStart and never calls setPresenter on the view.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.user.PaySettingPasswordLogic;
import com.solmelio.gansu.dao.logic.user.PayValidationPasswordLogic;
import com.solmelio.gansu.dao.model.params.user.PaySettingPasswordParams;
import com.solmelio.gansu.dao.model.response.user.PaySettingPasswordResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.PaySettingPasswordWrapper;

public class PaySettingPasswordPresenter extends BasePresenter implements PaySettingPasswordWrapper.Presenter {

    private PaySettingPasswordWrapper.View mView;

    public PaySettingPasswordPresenter(Context context, PaySettingPasswordWrapper.View mView) {
        super(context);
        this.mView = mView;
    }

    @Override
    public void handleError(boolean isNetError, String logicClassName, int errorCode, String errorMessage) {
        mView.handleError(isNetError, logicClassName, errorCode, errorMessage);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicClassName, T data, P other) {
        // 设置支付密码
        if (TextUtils.equals(PaySettingPasswordLogic.class.getName(), logicClassName)) {
            mView.handlePaySettingPassword((PaySettingPasswordResponse)data);
        }
        // 验证支付密码
        else if (TextUtils.equals(PayValidationPasswordLogic.class.getName(), logicClassName)) {
            // Both outcomes are cast to PaySettingPasswordResponse; a reply of another type would
            // throw ClassCastException here.
            mView.handlePayValidationPassword((PaySettingPasswordResponse)data);
        }
    }

    @Override
    public void requestPaySettingPassword(PaySettingPasswordParams params) {
        request(params, PaySettingPasswordLogic.class);
    }

    @Override
    public void requestPayValidationPassword(PaySettingPasswordParams params) {
        request(params, PayValidationPasswordLogic.class);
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
