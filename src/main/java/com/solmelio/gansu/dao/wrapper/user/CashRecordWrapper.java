/*
 * Declares a Presenter and View pair for the cash record list. It takes the same
 * MyAccountListParams type used by the coin record, coin reward and draw list contracts, and
 * answers with a CashRecordListResponse.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.dao.model.params.user.MyAccountListParams;
import com.solmelio.gansu.dao.model.response.user.CashRecordListResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface CashRecordWrapper {
    interface Presenter extends IBasePresenter {
        void getCashRecordList(MyAccountListParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleCashRecordList(CashRecordListResponse response);
    }
}
