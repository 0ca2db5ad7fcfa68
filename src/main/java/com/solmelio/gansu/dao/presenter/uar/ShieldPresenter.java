/*
 * Requests a label list for a view and passes the outcome back to it. requestLableList hands the
 * params to the base request together with RequestLabelListLogic. The reply comes back through
 * handleSuccessReply, which forwards it only when its source is that logic's class name. Failures
 * go straight to the view's handleError. start first gives the view this presenter and then runs
 * the base onStart, and stop runs onStop.
 */
package com.solmelio.gansu.dao.presenter.uar;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.uar.RequestLabelListLogic;
import com.solmelio.gansu.dao.model.params.news.GetLabelListParams;
import com.solmelio.gansu.dao.model.response.uar.GetLabelListResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.uar.ShieldWrapper;

/**
 * <p>描述：请求标签列表</p>
 */
public class ShieldPresenter extends BasePresenter implements ShieldWrapper.Presenter {

    private ShieldWrapper.View mView;

    public ShieldPresenter(Context context, ShieldWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void handleError(boolean isBusinessError, String detailUrl, int eCode, String message) {
        mView.handleError(isBusinessError, detailUrl, eCode, message);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String source, T response, P request) {
        // source carries a class name, so a reply from any other logic class is ignored here, and
        // a response that is not a GetLabelListResponse would fail the cast.
        if (RequestLabelListLogic.class.getName().equals(source)) {
            mView.handleLabelListResult((GetLabelListResponse) response);
        }
    }

    @Override
    public void requestLableList(GetLabelListParams params) {
        request(params, RequestLabelListLogic.class);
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
