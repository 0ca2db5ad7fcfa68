/*
 * Presenter that fetches integral rules with IntegralRuleParams through IntegralRuleLogic and
 * hands the IntegralRuleResponse reply to the view's handleIntegral. Errors pass to the view
 * unchanged. start registers this presenter with the view before the base class starts.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.user.IntegralRuleLogic;
import com.solmelio.gansu.dao.model.params.user.IntegralRuleParams;
import com.solmelio.gansu.dao.model.response.integral.IntegralRuleResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.IntegralRuleWrapper;

public class IntegralRulePresenter extends BasePresenter implements IntegralRuleWrapper.Presenter {
    /**
     * Set once in the constructor; every callback goes to this view.
     */
    private IntegralRuleWrapper.View mView;

    public IntegralRulePresenter(Context mContext, IntegralRuleWrapper.View view) {
        super(mContext);
        this.mView = view;
    }

    @Override
    public void requestIntegralRule(IntegralRuleParams params) {
        request(params, IntegralRuleLogic.class);
    }

    @Override
    public void handleError(boolean tokenInvalid, String requestId, int code, String msg) {
        // Forwarded as-is, with tokenInvalid and the request id included.
        mView.handleError(tokenInvalid, requestId, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestId, T response, P subResponse) {
        if (TextUtils.equals(requestId, IntegralRuleLogic.class.getName())) {
            // Only IntegralRuleLogic's id is handled. The callback name is the same as in
            // IntegralDetailPresenter's view, but here it takes an IntegralRuleResponse.
            mView.handleIntegral((IntegralRuleResponse) response);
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
