/*
 * Presenter with one parameterless request, sent through the request overload that takes only
 * RequestIntegralDaysTaskLogic. Its reply is matched with TextUtils.equals, which tolerates a null
 * requestId, and is cast to IntegralDaysTaskResponse for the view. Errors pass straight through to
 * the view.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.integral.RequestIntegralDaysTaskLogic;
import com.solmelio.gansu.dao.model.response.integral.IntegralDaysTaskResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.IntegralDaysTaskWrapper;

public class IntegralDaysTaskPresenter extends BasePresenter implements IntegralDaysTaskWrapper.Presenter {
    private IntegralDaysTaskWrapper.View mView;

    public IntegralDaysTaskPresenter(Context mContext, IntegralDaysTaskWrapper.View view) {
        super(mContext);
        this.mView = view;
    }

    @Override
    public void requestIntegralDaysTask() {
        // No params object is built; the request is identified only by the logic class.
        request(RequestIntegralDaysTaskLogic.class);
    }

    @Override
    public void handleError(boolean tokenInvalid, String requestId, int code, String msg) {
        mView.handleError(tokenInvalid, requestId, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestId, T response, P subResponse) {
        if (TextUtils.equals(requestId, RequestIntegralDaysTaskLogic.class.getName())) {
            mView.handleIntegralDaysTaskResponse((IntegralDaysTaskResponse)response);
        }
    }

    @Override
    public void start() {
        // The view receives this presenter before the base class starts.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
