/*
 * Declares a Presenter and View pair for the coin record list. getCoinRecordList takes
 * MyAccountListParams and returns void, and the View receives a CoinRecordListResponse through its
 * single handle method.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.dao.model.params.user.MyAccountListParams;
import com.solmelio.gansu.dao.model.response.user.CoinRecordListResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface CoinRecordWrapper {
    interface Presenter extends IBasePresenter {
        void getCoinRecordList(MyAccountListParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleCoinRecordList(CoinRecordListResponse response);
    }
}
