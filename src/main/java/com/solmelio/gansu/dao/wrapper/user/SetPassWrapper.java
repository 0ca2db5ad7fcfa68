/*
 * Contract for resetting a password: the Presenter sends a code and submits the reset with
 * RetrievePwdParams, and both outcomes reach the View as plain CommonResponse objects in separate
 * callbacks.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.user.RetrievePwdParams;
import com.solmelio.gansu.dao.model.params.user.SendCodeParams;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface SetPassWrapper {
    interface View extends IBaseView<Presenter> {
        void handleRetrievePwd(CommonResponse result);
        void handleSendCodeResult(CommonResponse result);
    }

    interface Presenter extends IBasePresenter {
        void retrievePwd(RetrievePwdParams retrievePwdParams);

        void sendCode(SendCodeParams loginParams);
    }
}
