/*
 * Declares a Presenter and View pair with two list requests, both taking MyAccountListParams. The
 * present list answers with PresentListResponse and the present record list answers with
 * CoinRewardListResponse, so the View tells the two apart by which handle method is called.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.dao.model.params.user.MyAccountListParams;
import com.solmelio.gansu.dao.model.response.user.CoinRewardListResponse;
import com.solmelio.gansu.dao.model.response.user.PresentListResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface CoinRewardWrapper {
    interface Presenter extends IBasePresenter {
        void getPresentList(MyAccountListParams params);

        void getPresentRecordList(MyAccountListParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handlePresentList(PresentListResponse response);

        void handlePresentRecordList(CoinRewardListResponse response);
    }
}
