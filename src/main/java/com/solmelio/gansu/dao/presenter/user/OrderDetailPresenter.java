/*
 * Presenter for the order detail page. It fetches the refund record for an order number, or the
 * account detail, sending each through the inherited request with GetRefundByOrderSnLogic or
 * MyAccountLogic. handleSuccessReply matches the tag to one of these class names and passes a
 * CashRecordResponse or an AccountDetailResponse to the view. Errors go to the view unchanged, and
 * start registers this presenter with the view before onStart.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.user.GetRefundByOrderSnLogic;
import com.solmelio.gansu.dao.logic.user.MyAccountLogic;
import com.solmelio.gansu.dao.model.params.user.MyAccountParams;
import com.solmelio.gansu.dao.model.params.user.OrderSnParams;
import com.solmelio.gansu.dao.model.response.user.AccountDetailResponse;
import com.solmelio.gansu.dao.model.response.user.CashRecordResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.OrderDetailWrapper;

/**
 *
 * OrderDetailPresenter 订单详情页面
 *
 */
public class OrderDetailPresenter extends BasePresenter implements OrderDetailWrapper.Presenter {
    private OrderDetailWrapper.View mView;

    public OrderDetailPresenter(Context context, OrderDetailWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void getRefundByOrderSn(OrderSnParams params) {
        this.request(params, GetRefundByOrderSnLogic.class);
    }

    @Override
    public void handleError(boolean isFromDB, String tag, int recode, String message) {
        mView.handleError(isFromDB, tag, recode, message);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        // A null or unknown tag matches neither branch, so nothing reaches the view.
        if (GetRefundByOrderSnLogic.class.getName().equals(tag)) {
            mView.handleRefundByOrderSn((CashRecordResponse) result);
        } else if (MyAccountLogic.class.getName().equals(tag)) {
            mView.handleMediaAccount((AccountDetailResponse) result);
        }
    }

    @Override
    public void queryMediaAccount(MyAccountParams params) {
        // This uses the same MyAccountLogic as MyAccountPresenter.queryMediaAccount, so the reply
        // arrives as the same AccountDetailResponse type.
        this.request(params, MyAccountLogic.class);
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
