/*
 * Presenter for the profile editing screen. Profile changes, head image upload, code sending and
 * logout each go through the inherited request with their own logic class. handleSuccessReply
 * routes each reply to the view callback chosen by comparing the tag with those class names.
 * Errors reach the view's handleError unchanged, and start and stop only call the base onStart and
 * onStop with the inherited context.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.user.LoginOutLogic;
import com.solmelio.gansu.dao.logic.user.ModifyUserInfoLogic;
import com.solmelio.gansu.dao.logic.user.SendCodeLogic;
import com.solmelio.gansu.dao.logic.user.UploadHeadImgLogic;
import com.solmelio.gansu.dao.model.params.user.LoginOutParams;
import com.solmelio.gansu.dao.model.params.user.ModifyUserInfoParams;
import com.solmelio.gansu.dao.model.params.user.SendCodeParams;
import com.solmelio.gansu.dao.model.params.user.UploadHeadImgParams;
import com.solmelio.gansu.dao.model.response.user.UploadHeadImgResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.ModifyUserInfoWrapper;

/**
 *
 * ModifyUserInfoPresenter  修改用户信息P层代码
 *
 */
public class ModifyUserInfoPresenter extends BasePresenter implements ModifyUserInfoWrapper.Presenter {
    private final ModifyUserInfoWrapper.View mView;

    public ModifyUserInfoPresenter(Context context, ModifyUserInfoWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void handleError(boolean isFromDB, String tag, int resCode, String message) {
        this.mView.handleError(isFromDB, tag, resCode, message);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {

        // A null tag, or one matching none of the four class names, leaves the reply unhandled.
        if (ModifyUserInfoLogic.class.getName().equals(tag)) {
            // The params sent with modifyUserInfo come back alongside the response, so the view
            // can see what was submitted; the cast assumes they are ModifyUserInfoParams.
            mView.handleModifyUserInfoResult((CommonResponse) result, (ModifyUserInfoParams) params);
        } else if (UploadHeadImgLogic.class.getName().equals(tag)) {
            mView.handleUploadHeadImgResult((UploadHeadImgResult) result);
        } else if (SendCodeLogic.class.getName().equals(tag)) {
            mView.handleSendCodeResult((CommonResponse) result);
        }else if (LoginOutLogic.class.getName().equals(tag)) {
            mView.handleLoginOutResult((CommonResponse) result);
        }
    }

    @Override
    public void modifyUserInfo(ModifyUserInfoParams params) {
        this.request(params, ModifyUserInfoLogic.class);
    }

    @Override
    public void requestLoginOut() {
        // Logout takes no input from the caller, so a fresh LoginOutParams is built on each call.
        this.request(new LoginOutParams(), LoginOutLogic.class);
    }

    @Override
    public void sendCode(SendCodeParams params) {
        this.request(params, SendCodeLogic.class);
    }

    @Override
    public void start() {
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    @Override
    public void uploadHeadImg(UploadHeadImgParams params) {
        this.request(params, UploadHeadImgLogic.class);
    }

}
