/*
 * Declares a Presenter and View pair that queries the cash-out list with MyAccountListParams.
 * Because the request returns void, the DrawListResponse is delivered to the View's single handle
 * method.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.dao.model.params.user.MyAccountListParams;
import com.solmelio.gansu.dao.model.response.user.DrawListResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface DrawListWrapper {
    interface Presenter extends IBasePresenter {
        void queryCashOutList(MyAccountListParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleQueryCashOutList(DrawListResponse response);
    }
}
