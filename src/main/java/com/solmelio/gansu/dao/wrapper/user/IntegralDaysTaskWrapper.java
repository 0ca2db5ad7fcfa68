/*
 * Declares a Presenter and View pair for the integral days task. The request takes no parameters,
 * and the result reaches the View as an IntegralDaysTaskResponse.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.dao.model.response.integral.IntegralDaysTaskResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface IntegralDaysTaskWrapper {
    interface Presenter extends IBasePresenter {

        void requestIntegralDaysTask();

    }

    interface View extends IBaseView<Presenter> {


        void handleIntegralDaysTaskResponse(IntegralDaysTaskResponse response);
    }
}
