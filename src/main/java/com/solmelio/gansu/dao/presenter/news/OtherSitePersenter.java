/*
 * Requests other-site information through OtherSiteLogic and delivers the OtherSiteResult to the
 * view; failures go to the view's handleError unchanged. start hands this presenter to the view
 * and then runs the base onStart, which the constructor does not do.
 */
package com.solmelio.gansu.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.news.OtherSiteLogic;
import com.solmelio.gansu.dao.model.params.news.OtherSiteParams;
import com.solmelio.gansu.dao.model.response.news.OtherSiteResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.OtherSiteWrapper;

public class OtherSitePersenter extends BasePresenter implements OtherSiteWrapper.Presenter {
    private OtherSiteWrapper.View mView;

    public OtherSitePersenter(Context context, OtherSiteWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void handleError(boolean isForceRefreshLogin, String tag, int errorCode, String errorMessage) {
        mView.handleError(isForceRefreshLogin, tag, errorCode, errorMessage);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T response, P mPostParams) {
        // Only the OtherSiteLogic class name is recognised; any other tag yields no callback.
        if (OtherSiteLogic.class.getName().equals(tag)) {
            mView.handleOtherSiteInfo((OtherSiteResult) response);
        }
    }

    @Override
    public void requestOtherSiteInfo(OtherSiteParams params) {
        // The params are passed unchanged to BasePresenter.request.
        request(params, OtherSiteLogic.class);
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
