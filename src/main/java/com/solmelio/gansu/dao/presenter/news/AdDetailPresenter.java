/*
 * Presenter for an ad detail screen. requestAdDetail sends LiveAdListParams tagged with
 * AdDetailLogic. A successful reply whose methodName equals that class name is cast to
 * ADDetailResponse and given to the view's handleDetail. Errors pass to the view's handleError
 * unchanged, and start registers this presenter with the view before starting the base lifecycle.
 */
package com.solmelio.gansu.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.live.AdDetailLogic;
import com.solmelio.gansu.dao.model.params.live.LiveAdListParams;
import com.solmelio.gansu.dao.model.response.live.ADDetailResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.AdDetailWrapper;

public class AdDetailPresenter extends BasePresenter implements AdDetailWrapper.Presenter {

    private AdDetailWrapper.View mView;

    public AdDetailPresenter(Context context, AdDetailWrapper.View view) {
        super(context);
        mView = view;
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

    @Override
    public void handleError(boolean stopLoad, String methodName, int code, String errorMsg) {
        mView.handleError(stopLoad, methodName, code, errorMsg);
    }


    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(
            String methodName, T response, P params) {
        // TextUtils.equals also accepts a null methodName, which simply matches no class name, so
        // the reply is ignored.
        if (TextUtils.equals(methodName, AdDetailLogic.class.getName())) {
            mView.handleDetail((ADDetailResponse) response);
        }
    }

    @Override
    public void requestAdDetail(LiveAdListParams params) {
        request(params, AdDetailLogic.class);
    }
}
