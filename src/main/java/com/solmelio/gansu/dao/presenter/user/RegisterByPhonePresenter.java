/*
 * Runs phone registration. Three requests, sendCode, phoneRegister and register, each post their
 * params under a distinct logic class. handleSuccessReply checks the returned logic class name
 * against SendCodeLogic, PhoneRegisterLogic and RegisterLogic in turn. It casts the data to that
 * call's result type before handing it to the view. Errors pass through handleError unchanged, and
 * start registers this presenter with the view before calling onStart.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.user.PhoneRegisterLogic;
import com.solmelio.gansu.dao.logic.user.RegisterLogic;
import com.solmelio.gansu.dao.logic.user.SendCodeLogic;
import com.solmelio.gansu.dao.model.params.user.PhoneRegisterParams;
import com.solmelio.gansu.dao.model.params.user.RegisterParams;
import com.solmelio.gansu.dao.model.params.user.SendCodeParams;
import com.solmelio.gansu.dao.model.response.user.PhoneRegisterResult;
import com.solmelio.gansu.dao.model.response.user.RegisterResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.RegisterByPhoneWrapper;

public class RegisterByPhonePresenter extends BasePresenter implements RegisterByPhoneWrapper.Presenter {

    private final RegisterByPhoneWrapper.View mView;

    public RegisterByPhonePresenter(Context context, RegisterByPhoneWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void handleError(boolean isNetError, String logicClassName, int errorCode, String errorMessage) {
        mView.handleError(isNetError, logicClassName, errorCode, errorMessage);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicClassName, T data, P other) {

        // Example: a reply tagged PhoneRegisterLogic fails this check, matches the next one and
        // reaches handlePhoneRegisterResult as a PhoneRegisterResult. A name that matches none of
        // the three is dropped.
        if (SendCodeLogic.class.getName().equals(logicClassName)) {
            mView.handleSendCodeResult((CommonResponse)data);
        } else if (PhoneRegisterLogic.class.getName().equals(logicClassName)) {
            mView.handlePhoneRegisterResult((PhoneRegisterResult)data);
        } else if (RegisterLogic.class.getName().equals(logicClassName)) {
            mView.handleRegister((RegisterResult)data);
        }
    }

    @Override
    public void phoneRegister(PhoneRegisterParams params) {
        request(params, PhoneRegisterLogic.class);
    }

    @Override
    public void register(RegisterParams params) {
        // register and phoneRegister use separate logic classes, so their replies reach different
        // view callbacks.
        request(params, RegisterLogic.class);
    }

    @Override
    public void sendCode(SendCodeParams params) {
        request(params, SendCodeLogic.class);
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
