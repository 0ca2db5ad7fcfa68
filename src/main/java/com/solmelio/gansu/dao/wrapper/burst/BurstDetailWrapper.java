/*
 * Contract for a detail screen: the presenter's single request takes BurstDetailParams, and the
 * view gets the matching BurstDetailResult through its single handler, typed to this Presenter
 * through IBaseView.
 */
package com.solmelio.gansu.dao.wrapper.burst;

import com.solmelio.gansu.dao.model.params.burst.BurstDetailParams;
import com.solmelio.gansu.dao.model.response.burst.BurstDetailResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface BurstDetailWrapper {
    interface View extends IBaseView<Presenter> {
        void handleBurstDetailResult(BurstDetailResult result);
    }

    interface Presenter extends IBasePresenter {
        void requestBurstDetail(BurstDetailParams detailParams);
    }
}
