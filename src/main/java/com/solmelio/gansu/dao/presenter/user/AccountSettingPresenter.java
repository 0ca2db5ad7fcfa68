/*
 * Sends account-setting requests and returns their results to the view. requestAccountSetting
 * passes the params to the base request with AccountSettingLogic. handleSuccessReply forwards the
 * reply as an AccountSettingResponse only when its source equals that logic's class name, and
 * errors are relayed unchanged to the view. start only runs the base onStart and does not hand the
 * presenter to the view.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.user.AccountSettingLogic;
import com.solmelio.gansu.dao.model.params.user.AccountSettingParams;
import com.solmelio.gansu.dao.model.response.user.AccountSettingResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.AccountSettingWrapper;

/**
 * 账号设置
 */
public class AccountSettingPresenter extends BasePresenter implements AccountSettingWrapper.Presenter {

    private AccountSettingWrapper.View mView;

    public AccountSettingPresenter(Context context, AccountSettingWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void handleError(boolean isBusinessError, String detailUrl, int eCode, String message) {
        mView.handleError(isBusinessError, detailUrl, eCode, message);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String source, T response, P request) {
        // TextUtils.equals returns false rather than throwing when source is null, and any source
        // other than AccountSettingLogic's name is dropped.
        if (TextUtils.equals(AccountSettingLogic.class.getName(), source)) {
            mView.handleAccountSetting((AccountSettingResponse) response);
        }

    }

    @Override
    public void requestAccountSetting(AccountSettingParams params) {
        request(params, AccountSettingLogic.class);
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
