/*
 * Contract for resetting a password. The verification code is sent with SendCodeParams and the
 * reset uses RetrievePwdParams. Each has its own CommonResponse handler.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.user.RetrievePwdParams;
import com.solmelio.gansu.dao.model.params.user.SendCodeParams;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface FindPwdWrapper {
    interface View extends IBaseView<Presenter> {
        void handleRetrieveResult(CommonResponse commonResponse);
        void handleSendCodeResult(CommonResponse commonResponse);
    }

    interface Presenter extends IBasePresenter {
        void retrievePwd(RetrievePwdParams params);
        void sendCode(SendCodeParams params);
    }
}
