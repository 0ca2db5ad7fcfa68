/*
 * Declares a Presenter and View pair that requests integral rules with IntegralRuleParams. The
 * void call returns nothing, so the IntegralRuleResponse arrives through the View's handleIntegral
 * method.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.dao.model.params.user.IntegralRuleParams;
import com.solmelio.gansu.dao.model.response.integral.IntegralRuleResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface IntegralRuleWrapper {
    interface Presenter extends IBasePresenter {

        void requestIntegralRule(IntegralRuleParams params);

    }

    interface View extends IBaseView<Presenter> {


        void handleIntegral(IntegralRuleResponse response);
    }
}
