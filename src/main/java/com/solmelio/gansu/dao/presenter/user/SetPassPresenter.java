/*
 * Resets a forgotten password in two requests: sendCode asks for a verification code and
 * retrievePwd submits the reset, each under its own logic class. handleSuccessReply routes replies
 * by logic class name. Both replies arrive as CommonResponse, so the name check alone decides
 * between handleSendCodeResult and handleRetrievePwd. start only calls onStart and does not
 * register with the view.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.user.RetrievePwdLogic;
import com.solmelio.gansu.dao.logic.user.SendCodeLogic;
import com.solmelio.gansu.dao.model.params.user.RetrievePwdParams;
import com.solmelio.gansu.dao.model.params.user.SendCodeParams;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.SetPassWrapper;

public class SetPassPresenter extends BasePresenter implements SetPassWrapper.Presenter {

    private SetPassWrapper.View mView;

    public SetPassPresenter(Context context, SetPassWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void handleError(boolean isNetError, String logicClassName, int errorCode, String errorMessage) {

        mView.handleError(isNetError, logicClassName, errorCode, errorMessage);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicClassName, T data, P other) {

        // TextUtils.equals makes a null logicClassName match neither branch instead of throwing.
        if (TextUtils.equals(SendCodeLogic.class.getName(), logicClassName)) {
            mView.handleSendCodeResult((CommonResponse) data);
        } else if (TextUtils.equals(RetrievePwdLogic.class.getName(), logicClassName)) {
            mView.handleRetrievePwd((CommonResponse) data);
        }
    }

    @Override
    public void retrievePwd(RetrievePwdParams params) {
        request(params, RetrievePwdLogic.class);
    }

    @Override
    public void sendCode(SendCodeParams params) {
        // SendCodeLogic is also used by the phone registration presenter; here its reply goes to
        // this presenter's view.
        request(params, SendCodeLogic.class);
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
