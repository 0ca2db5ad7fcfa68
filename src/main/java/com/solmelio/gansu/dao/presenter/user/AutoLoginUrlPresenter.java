/*
 * Fetches an auto-login URL and delivers it to the view. requestAutoLoginUrl submits the params
 * through the base request with AutoLoginUrlLogic. handleSuccessReply casts the reply to
 * AutoLoginUrlResult and hands it to the view only when the source matches that logic's class
 * name. start and stop only drive the base lifecycle with the stored context.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.user.AutoLoginUrlLogic;
import com.solmelio.gansu.dao.model.params.user.AutologinUrlParams;
import com.solmelio.gansu.dao.model.response.user.AutoLoginUrlResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.AutoLoginUrlWrapper;

/**
 * <p>自动登录逻辑</p>
 */
public class AutoLoginUrlPresenter extends BasePresenter implements AutoLoginUrlWrapper.Presenter {

    private AutoLoginUrlWrapper.View mView;

    public AutoLoginUrlPresenter(Context context, AutoLoginUrlWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void handleError(boolean isBusinessError, String detailUrl, int eCode, String message) {

    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String source, T response, P request) {
        // Replies whose source names any other logic class pass through without reaching the view.
        if (AutoLoginUrlLogic.class.getName().equals(source)) {
            mView.handleAutoLoginUrl((AutoLoginUrlResult) response);
        }
    }

    @Override
    public void requestAutoLoginUrl(AutologinUrlParams params) {
        request(params, AutoLoginUrlLogic.class);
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
