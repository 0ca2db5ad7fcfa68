/*
 * Declares a Presenter and View pair that requests integral detail with IntegralDetailParams and
 * delivers an IntegralDetailBaseResponse to handleIntegral. IntegralRuleWrapper's View also has a
 * handleIntegral method, but with a different type.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.dao.model.params.user.IntegralDetailParams;
import com.solmelio.gansu.dao.model.response.integral.IntegralDetailBaseResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface IntegralDetailWrapper {
    interface Presenter extends IBasePresenter {

        void requestIntegral(IntegralDetailParams params);

    }

    interface View extends IBaseView<Presenter> {


        void handleIntegral(IntegralDetailBaseResponse response);
    }
}
