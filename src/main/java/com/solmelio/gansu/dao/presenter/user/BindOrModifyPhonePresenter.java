/*
 * Drives the phone binding screen: binding a number, changing it, sending a verification code and
 * asking whether accounts need merging. Each public action passes its params to the base request
 * together with its own logic class. handleSuccessReply then uses that class name, arriving as
 * source, to pick the matching view callback and response type. Bind and merge-check replies have
 * their own result types, while change-phone and send-code both arrive as CommonResponse. Errors
 * from all four requests reach the view through the same handleError.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.user.BindPhoneLogic;
import com.solmelio.gansu.dao.logic.user.ChangePhoneLogic;
import com.solmelio.gansu.dao.logic.user.RequestIsNeedMergeLogic;
import com.solmelio.gansu.dao.logic.user.SendCodeLogic;
import com.solmelio.gansu.dao.model.params.user.BindPhoneParams;
import com.solmelio.gansu.dao.model.params.user.ChangePhoneParams;
import com.solmelio.gansu.dao.model.params.user.IsNeedMergeParams;
import com.solmelio.gansu.dao.model.params.user.SendCodeParams;
import com.solmelio.gansu.dao.model.response.user.BindPhoneResult;
import com.solmelio.gansu.dao.model.response.user.IsNeedMergeResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.BindOrModifyPhoneWrapper;

/**
 * <p>描述：绑定或修改手机号</p>
 */
public class BindOrModifyPhonePresenter extends BasePresenter implements BindOrModifyPhoneWrapper.Presenter {

    /**
     * Final and set once in the constructor, so every reply and error for this presenter's life
     * goes to this one view.
     */
    private final BindOrModifyPhoneWrapper.View mView;

    public BindOrModifyPhonePresenter(Context context, BindOrModifyPhoneWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void handleError(boolean isBusinessError, String detailUrl, int eCode, String message) {
        mView.handleError(isBusinessError, detailUrl, eCode, message);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String source, T response, P request) {
        String sourceName = source;
        // Checks run in order and stop at the first match, and a source naming none of the four
        // logic classes is ignored. Each cast assumes the matching logic yields that response
        // type; otherwise a ClassCastException is thrown.
        if (BindPhoneLogic.class.getName().equals(sourceName)) {
            mView.handleBindPhoneResult((BindPhoneResult) response);
        } else if (ChangePhoneLogic.class.getName().equals(sourceName)) {
            // Change-phone and send-code both reply with a plain CommonResponse, so the branch
            // taken, not the response type, tells the view which action finished.
            mView.handleModifyPhoneResult((CommonResponse) response);
        } else if (SendCodeLogic.class.getName().equals(sourceName)) {
            mView.handleSendCodeResult((CommonResponse) response);
        }else if(RequestIsNeedMergeLogic.class.getName().equals(sourceName)){
            mView.handleIsNeedMergeResult((IsNeedMergeResult)response);
        }
    }

    @Override
    public void bindPhone(BindPhoneParams params) {
        request(params, BindPhoneLogic.class);
    }

    @Override
    public void isNeedMerge(IsNeedMergeParams params) {
        request(params,RequestIsNeedMergeLogic.class);
    }

    @Override
    public void modifyPhone(ChangePhoneParams params) {
        request(params, ChangePhoneLogic.class);
    }

    @Override
    public void sendCode(SendCodeParams params) {
        request(params, SendCodeLogic.class);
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
