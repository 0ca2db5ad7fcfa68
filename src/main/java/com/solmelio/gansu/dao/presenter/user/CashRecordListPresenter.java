/*
 * Loads the account's cash spending record list for the view. getCashRecordList sends the caller's
 * MyAccountListParams through the base request with CashRecordListLogic. handleSuccessReply passes
 * the reply on as a CashRecordListResponse when its source is that class name. The presenter keeps
 * no paging state of its own. start hands this presenter to the view before the base onStart runs,
 * and stop runs onStop.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.user.CashRecordListLogic;
import com.solmelio.gansu.dao.model.params.user.MyAccountListParams;
import com.solmelio.gansu.dao.model.response.user.CashRecordListResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.CashRecordWrapper;

/**
 * <p>描述：账号消费记录列表逻辑</p>
 */
public class CashRecordListPresenter extends BasePresenter implements CashRecordWrapper.Presenter {
    private CashRecordWrapper.View mView;

    public CashRecordListPresenter(Context context, CashRecordWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void handleError(boolean isBusinessError, String detailUrl, int eCode, String message) {
        mView.handleError(isBusinessError, detailUrl, eCode, message);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String source, T response, P request) {
        // Other sources are dropped here, and failed requests never come through this method but
        // reach the view through handleError.
        if (CashRecordListLogic.class.getName().equals(source)) {
            mView.handleCashRecordList((CashRecordListResponse) response);
        }
    }

    @Override
    public void getCashRecordList(MyAccountListParams params) {
        request(params, CashRecordListLogic.class);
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
