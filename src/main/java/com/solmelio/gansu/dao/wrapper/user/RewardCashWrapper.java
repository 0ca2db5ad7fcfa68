/*
 * Single list contract: getCashRewardList takes MyAccountListParams, the same parameter type
 * RewardCoinWrapper uses, and the View receives a CashRewardListResponse.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.dao.model.params.user.MyAccountListParams;
import com.solmelio.gansu.dao.model.response.user.CashRewardListResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface RewardCashWrapper {
    interface View extends IBaseView<Presenter>{
        void handleCashRewardList(CashRewardListResponse response);
    }

    interface Presenter extends  IBasePresenter{
        void getCashRewardList(MyAccountListParams params);
    }
}
