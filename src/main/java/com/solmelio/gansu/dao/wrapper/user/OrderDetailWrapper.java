/*
 * Contract for an order detail screen: the Presenter queries account detail with MyAccountParams
 * and refunds with OrderSnParams, and the View receives AccountDetailResponse and
 * CashRecordResponse respectively.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.dao.model.params.user.MyAccountParams;
import com.solmelio.gansu.dao.model.params.user.OrderSnParams;
import com.solmelio.gansu.dao.model.response.user.AccountDetailResponse;
import com.solmelio.gansu.dao.model.response.user.CashRecordResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface OrderDetailWrapper {
    interface View extends IBaseView<Presenter> {
        void handleMediaAccount(AccountDetailResponse response);
        void handleRefundByOrderSn(CashRecordResponse response);
    }

    interface Presenter extends IBasePresenter {
        void queryMediaAccount(MyAccountParams myAccountParams);
        /**
         * The refund answer arrives as CashRecordResponse, not a refund-specific type.
         */
        void getRefundByOrderSn(OrderSnParams params);
    }
}
