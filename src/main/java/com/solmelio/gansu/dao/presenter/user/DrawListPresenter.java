/*
 * Presenter with a single request, the cash-out list query, sent through BasePresenter.request
 * with DrawListLogic as its logic class. A successful reply whose requestId equals DrawListLogic's
 * class name is cast to DrawListResponse and handed to the view. Errors are forwarded to the view
 * unchanged.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.user.DrawListLogic;
import com.solmelio.gansu.dao.model.params.user.MyAccountListParams;
import com.solmelio.gansu.dao.model.response.user.DrawListResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.DrawListWrapper;

public class DrawListPresenter extends BasePresenter implements DrawListWrapper.Presenter {

    private DrawListWrapper.View mView;

    public DrawListPresenter(Context context, DrawListWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void queryCashOutList(MyAccountListParams params) {
        request(params, DrawListLogic.class);
    }

    @Override
    public void start() {
        // The view gets this presenter before the base class is started.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    @Override
    public void handleError(boolean tokenInvalid, String requestId, int code, String msg) {
        mView.handleError(tokenInvalid, requestId, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestId, T response, P subResponse) {
        // Any other requestId is ignored, so only the list query reaches handleQueryCashOutList.
        if (DrawListLogic.class.getName().equals(requestId)) {
            mView.handleQueryCashOutList((DrawListResponse) response);
        }
    }
}
