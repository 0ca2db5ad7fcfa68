/*
 * Presenter that requests a binding authorization URL. requestAuthorityUrl sends
 * AccountSettingParams through the inherited request with AuthorityUrlLogic, and
 * handleSuccessReply gives the resulting AuthorityUrlResponse to the view. Errors reach the view's
 * handleError unchanged.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.user.AuthorityUrlLogic;
import com.solmelio.gansu.dao.model.params.user.AccountSettingParams;
import com.solmelio.gansu.dao.model.response.user.AuthorityUrlResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.PayBindWxWrapper;

/**
 *
 * PayBindWxPresenter  请求微信绑定授权地址P层
 *
 */
public class PayBindWxPresenter extends BasePresenter implements PayBindWxWrapper.Presenter {
    private PayBindWxWrapper.View mView;

    public PayBindWxPresenter(Context context, PayBindWxWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void handleError(boolean isFromDB, String tag, int recode, String message) {
        mView.handleError(isFromDB, tag, recode, message);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        // The tag is compared ignoring case; any other tag, or a null one, leaves the reply
        // unhandled.
        if (AuthorityUrlLogic.class.getName().equalsIgnoreCase(tag)) {
            mView.handleAuthorityUrl((AuthorityUrlResponse) result);
        }
    }

    @Override
    public void requestAuthorityUrl(AccountSettingParams params) {
        this.request(params, AuthorityUrlLogic.class);
    }

    @Override
    public void start() {
        // start only calls the base onStart; this presenter does not hand itself to the view here.
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

}
