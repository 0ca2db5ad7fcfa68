/*
 * Handles payment binding setup. It can send an auth code, apply a media pay setting and query the
 * BindWxStatus state, and each is a request tagged with its own logic class. Replies arrive in
 * handleSuccessReply, where the logic class name selects one of three view callbacks. Failures
 * from any of the three go to handleError. start and stop only pass the inherited context to
 * onStart and onStop; the view is not given this presenter here.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.subscribe.MediaSendAuthCodeLogic;
import com.solmelio.gansu.dao.logic.user.BindWxStatusLogic;
import com.solmelio.gansu.dao.logic.user.MediaPaySetLogic;
import com.solmelio.gansu.dao.model.params.subscribe.MediaSendAuthCodeParams;
import com.solmelio.gansu.dao.model.params.user.AccountSettingParams;
import com.solmelio.gansu.dao.model.params.user.MediaPaySetParams;
import com.solmelio.gansu.dao.model.response.user.BindWxStatusResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.PayTypeBindWrapper;

/**
 * @Desc : 支付绑定类型
 */

public class PayTypeBindPresenter extends BasePresenter implements PayTypeBindWrapper.Presenter {

    private PayTypeBindWrapper.View mView;

    public PayTypeBindPresenter(Context context, PayTypeBindWrapper.View mView) {
        super(context);
        this.mView = mView;
    }

    @Override
    public void handleError(boolean isNetError, String logicClassName, int errorCode, String errorMessage) {
        mView.handleError(isNetError, logicClassName, errorCode, errorMessage);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicClassName, T data, P other) {
        // 发送验证码
        if (equalClass(logicClassName, MediaSendAuthCodeLogic.class)) {
            mView.handleSendAuthCode((CommonResponse)data);
        }
        // 媒媒付设置时
        else if (equalClass(logicClassName, MediaPaySetLogic.class)) {
            mView.handleMediaPaySet((CommonResponse)data);
        }
        // 查询微信状态
        else if (equalClass(logicClassName, BindWxStatusLogic.class)) {
            // Only this branch casts to BindWxStatusResponse; the other two expect a
            // CommonResponse, so if a logic class's reply type changes, its cast here must change
            // too.
            mView.handleBindWxStatus((BindWxStatusResponse)data);
        }
    }

    @Override
    public void requestBindWxStatus(AccountSettingParams params) {
        // Takes AccountSettingParams rather than a dedicated params type; only BindWxStatusLogic
        // tells this reply apart from the others.
        request(params, BindWxStatusLogic.class);
    }

    @Override
    public void requestMediaPaySet(MediaPaySetParams params) {
        request(params, MediaPaySetLogic.class);
    }

    @Override
    public void requestSendAuthCode(MediaSendAuthCodeParams params) {
        request(params, MediaSendAuthCodeLogic.class);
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
