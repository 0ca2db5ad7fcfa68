/*
 * Fetches recharge presets for the gift panel, but only when UserManager reports a user id. The
 * request carries a fresh RechargePresetParams and goes through GetRechargePresetLogic. Its tagged
 * reply is cast to RechargePresetResponse and passed to the view. Errors are forwarded as they
 * are.
 */
package com.solmelio.gansu.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.allive.GetRechargePresetLogic;
import com.solmelio.gansu.dao.model.params.allive.RechargePresetParams;
import com.solmelio.gansu.dao.model.response.allive.RechargePresetResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.allive.ALGiftRechargeWrapper;

public class ALGiftRechargePresenter extends BasePresenter implements ALGiftRechargeWrapper.Presenter {
    private ALGiftRechargeWrapper.View mView;
    public ALGiftRechargePresenter(Context context, ALGiftRechargeWrapper.View mView) {
        super(context);
        this.mView = mView;
    }

    @Override
    public void handleError(boolean isServerDataError, String codeOrUrl, int errNo, String errMsg) {
        mView.handleError(isServerDataError,codeOrUrl,errNo,errMsg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T resultCode, P abstractLogicParams) {
        if (GetRechargePresetLogic.class.getName().equalsIgnoreCase(tag)){
            mView.handleRechargePreset((RechargePresetResponse) resultCode);
        }
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void getRechargePreset() {
        // When no user id is present, no request is sent. The view then receives neither
        // handleRechargePreset nor handleError, so any screen waiting on presets gets no reply at
        // all.
        if (UserManager.getInstance().isUserIdPresent()){
            // A new params object is built on every call, and the caller supplies no input for the
            // preset query.
            request(new RechargePresetParams(), GetRechargePresetLogic.class);
        }
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
