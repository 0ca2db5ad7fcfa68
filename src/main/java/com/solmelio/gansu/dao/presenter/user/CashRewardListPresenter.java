/*
 * Loads the account's reward record list and returns it to the view. getCashRewardList passes the
 * caller's MyAccountListParams to the base request along with CashRewardListLogic. When a reply's
 * source matches that logic's class name, handleSuccessReply casts it to CashRewardListResponse
 * for the view. Errors are forwarded unchanged. start binds the view to this presenter and then
 * calls the base onStart.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.user.CashRewardListLogic;
import com.solmelio.gansu.dao.model.params.user.MyAccountListParams;
import com.solmelio.gansu.dao.model.response.user.CashRewardListResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.RewardCashWrapper;

/**
 * <p>描述：账号打赏记录</p>
 */
public class CashRewardListPresenter extends BasePresenter implements RewardCashWrapper.Presenter {
    private RewardCashWrapper.View mView;

    public CashRewardListPresenter(Context context, RewardCashWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void handleError(boolean isBusinessError, String detailUrl, int eCode, String message) {
        mView.handleError(isBusinessError, detailUrl, eCode, message);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String source, T response, P request) {
        // Only replies from CashRewardListLogic are delivered, and a response of another type
        // would fail the cast.
        if (CashRewardListLogic.class.getName().equals(source)) {
            mView.handleCashRewardList((CashRewardListResponse) response);
        }
    }

    @Override
    public void getCashRewardList(MyAccountListParams params) {
        request(params, CashRewardListLogic.class);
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
