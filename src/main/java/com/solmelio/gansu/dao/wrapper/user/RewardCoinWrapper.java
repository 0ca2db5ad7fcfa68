/*
 * Single list contract: getCashRecordList takes MyAccountListParams, shared with
 * RewardCashWrapper, and the View receives a CashRecordListResponse instead of a reward list.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.dao.model.params.user.MyAccountListParams;
import com.solmelio.gansu.dao.model.response.user.CashRecordListResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface RewardCoinWrapper {
    interface View extends IBaseView<Presenter>{
        void handleCashRecordList(CashRecordListResponse response);
    }

    interface Presenter extends  IBasePresenter{
        void getCashRecordList(MyAccountListParams params);
    }
}
