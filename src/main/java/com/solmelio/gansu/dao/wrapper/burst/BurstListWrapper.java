/*
 * Contract for a list screen: requestBurstList takes MyBurstParams, and handleBurstListResult on
 * the view receives the matching MyBurstResult, with the view typed to this Presenter through
 * IBaseView.
 */
package com.solmelio.gansu.dao.wrapper.burst;

import com.solmelio.gansu.dao.model.params.burst.MyBurstParams;
import com.solmelio.gansu.dao.model.response.burst.MyBurstResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface BurstListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleBurstListResult(MyBurstResult result);
    }

    interface Presenter extends IBasePresenter {
        void requestBurstList(MyBurstParams myBurstParams);
    }
}
