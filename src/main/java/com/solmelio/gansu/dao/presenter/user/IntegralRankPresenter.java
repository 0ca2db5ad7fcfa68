/*
 * Presenter that requests the user rank list with RequestUserRankParams through UserRankLogic and
 * hands the UserRankResult reply to the view. Errors reach the view with their request id. start
 * registers with the view, then starts the base class.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.user.UserRankLogic;
import com.solmelio.gansu.dao.model.params.user.RequestUserRankParams;
import com.solmelio.gansu.dao.model.response.user.UserRankResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.IntegralRankWrapper;

public class IntegralRankPresenter extends BasePresenter implements IntegralRankWrapper.Presenter {
    private IntegralRankWrapper.View mView;

    public IntegralRankPresenter(Context mContext, IntegralRankWrapper.View view) {
        super(mContext);
        this.mView = view;
    }

    @Override
    public void requestRank(RequestUserRankParams params) {
        // Despite the shared method name, this goes through UserRankLogic, unlike the
        // RankShowLogic call in IntegralDetailActivityPresenter.
        request(params, UserRankLogic.class);
    }

    @Override
    public void handleError(boolean tokenInvalid, String requestId, int code, String msg) {
        mView.handleError(tokenInvalid, requestId, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestId, T response, P subResponse) {
        // The argument order is reversed compared with the sibling presenters, which makes no
        // difference to TextUtils.equals. Other ids are ignored.
        if (TextUtils.equals(UserRankLogic.class.getName(), requestId)) {
            mView.handleRequestRank((UserRankResult) response);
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
