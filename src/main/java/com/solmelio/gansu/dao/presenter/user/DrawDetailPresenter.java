/*
 * Presenter for one screen that sends three kinds of request (account details, a draw-out and a
 * pay password check) through BasePresenter.request, then routes each successful reply back to the
 * view by its request id. Each public request method only names the logic class for its call.
 * handleSuccessReply compares requestId with that class's fully qualified name and casts the
 * response to the type the view expects. Failures skip that matching and go to the view with the
 * request id attached. start hands this presenter to the view and then starts the base class; stop
 * only stops the base class.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.user.DrawOutLogic;
import com.solmelio.gansu.dao.logic.user.MyAccountLogic;
import com.solmelio.gansu.dao.logic.user.PayValidationPasswordLogic;
import com.solmelio.gansu.dao.model.params.user.DrawOutParams;
import com.solmelio.gansu.dao.model.params.user.MyAccountParams;
import com.solmelio.gansu.dao.model.params.user.PaySettingPasswordParams;
import com.solmelio.gansu.dao.model.response.user.AccountDetailResponse;
import com.solmelio.gansu.dao.model.response.user.PaySettingPasswordResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.DrawDetailWrapper;

public class DrawDetailPresenter extends BasePresenter implements DrawDetailWrapper.Presenter {

    /**
     * View that receives every success and error callback; it is set once in the constructor.
     */
    private DrawDetailWrapper.View mView;

    public DrawDetailPresenter(Context context, DrawDetailWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void queryMediaAccount(MyAccountParams params) {
        // The reply to this call is recognised in handleSuccessReply by MyAccountLogic's class
        // name.
        request(params, MyAccountLogic.class);
    }

    @Override
    public void drawOut(DrawOutParams params) {
        request(params, DrawOutLogic.class);
    }

    @Override
    public void requestPayValidationPassword(PaySettingPasswordParams params) {
        request(params, PayValidationPasswordLogic.class);
    }

    @Override
    public void start() {
        // Registering with the view comes before onStart, so the view already holds this presenter
        // when the base class starts.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    @Override
    public void handleError(boolean tokenInvalid, String requestId, int code, String msg) {
        // Passed through unchanged; requestId lets the view tell which of the three calls failed.
        mView.handleError(tokenInvalid, requestId, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestId, T response, P subResponse) {
        // A requestId matching none of the three class names is dropped without a callback. Each
        // cast assumes the logic class answers with the matching response type; any other type
        // throws ClassCastException here.
        if (MyAccountLogic.class.getName().equals(requestId)) {
            mView.handleMediaAccount((AccountDetailResponse) response);
        } else if (DrawOutLogic.class.getName().equals(requestId)) {
            mView.handleDrawOut((CommonResponse)response);
        } else if (PayValidationPasswordLogic.class.getName().equals(requestId)) {
            mView.handlePayValidationPassword((PaySettingPasswordResponse)response);
        }
    }
}
