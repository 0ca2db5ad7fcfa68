/*
 * Presenter for recovering a password in two calls. sendCode requests a code through
 * SendCodeLogic, and retrievePwd submits the recovery through RetrievePwdLogic. Both replies are
 * CommonResponse, so handleSuccessReply can tell them apart only by requestId, which it compares
 * with each logic class name before choosing the view callback. start and stop only start and stop
 * the base class.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.user.RetrievePwdLogic;
import com.solmelio.gansu.dao.logic.user.SendCodeLogic;
import com.solmelio.gansu.dao.model.params.user.RetrievePwdParams;
import com.solmelio.gansu.dao.model.params.user.SendCodeParams;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.FindPwdWrapper;

public class FindPwdPresenter extends BasePresenter implements FindPwdWrapper.Presenter {
    private final FindPwdWrapper.View mView;


    public FindPwdPresenter(Context context, FindPwdWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void retrievePwd(RetrievePwdParams params) {
        request(params, RetrievePwdLogic.class);
    }

    @Override
    public void sendCode(SendCodeParams params) {
        request(params, SendCodeLogic.class);
    }

    /**
     * requestId is the only way the view can tell whether sending the code or the recovery itself
     * failed.
     */
    @Override
    public void handleError(boolean tokenInvalid, String requestId, int code, String msg) {
        mView.handleError(tokenInvalid, requestId, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestId, T response, P subResponse) {
        // Both branches cast to CommonResponse, so matching on requestId is what keeps a code
        // reply from being shown as a recovery result.
        if (RetrievePwdLogic.class.getName().equals(requestId)) {
            mView.handleRetrieveResult((CommonResponse) response);
        } else if (SendCodeLogic.class.getName().equals(requestId)) {
            mView.handleSendCodeResult((CommonResponse) response);
        }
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
