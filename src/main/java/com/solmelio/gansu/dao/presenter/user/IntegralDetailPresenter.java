/*
 * Presenter that requests integral detail records with IntegralDetailParams via
 * IntegralDetailLogic and delivers the reply, cast to IntegralDetailBaseResponse, to the view.
 * Errors are forwarded unchanged. start hands this presenter to the view before starting the base
 * class.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.integral.IntegralDetailLogic;
import com.solmelio.gansu.dao.model.params.user.IntegralDetailParams;
import com.solmelio.gansu.dao.model.response.integral.IntegralDetailBaseResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.IntegralDetailWrapper;

public class IntegralDetailPresenter extends BasePresenter implements IntegralDetailWrapper.Presenter {
    private IntegralDetailWrapper.View mView;

    public IntegralDetailPresenter(Context mContext, IntegralDetailWrapper.View view) {
        super(mContext);
        this.mView = view;
    }

    @Override
    public void requestIntegral(IntegralDetailParams params) {
        // The params are passed as given; this method neither checks nor alters them.
        request(params, IntegralDetailLogic.class);
    }

    @Override
    public void handleError(boolean tokenInvalid, String requestId, int code, String msg) {
        mView.handleError(tokenInvalid, requestId, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestId, T response, P subResponse) {
        // TextUtils.equals treats a null requestId as a non-match instead of throwing an
        // exception.
        if (TextUtils.equals(requestId, IntegralDetailLogic.class.getName())) {
            mView.handleIntegral((IntegralDetailBaseResponse) response);
        }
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
