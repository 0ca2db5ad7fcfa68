/*
 * Fetches the authentication groups for a view. getGroup passes the caller's CommonParams to the
 * inherited request with AuthGroupLogic, and a success reply matched by that class's name is cast
 * to AuthGroupListBean and handed to handleGetGroup. Failures are forwarded unchanged to the
 * view's handleError, and start registers this presenter with the view before running onStart.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.subscribe.AuthGroupLogic;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.response.subscribe.AuthGroupListBean;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.AuthGroupWrapper;

/**
 * @des 获取认证分组
 */
public class AuthGroupPresenter extends BasePresenter implements AuthGroupWrapper.Presenter {

    AuthGroupWrapper.View mView;

    public AuthGroupPresenter(Context context, AuthGroupWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void getGroup(CommonParams linkageParams) {
        request(linkageParams, AuthGroupLogic.class);
    }

    @Override
    public void handleError(boolean _success, String className, int _responseCode, String _message) {
        mView.handleError(_success, className, _responseCode, _message);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String className, T _baseResponse, P parcelable) {
        // Only replies from AuthGroupLogic reach the view, and any other class name is ignored.
        if (AuthGroupLogic.class.getName().equals(className)) {
            mView.handleGetGroup(((AuthGroupListBean) _baseResponse));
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
