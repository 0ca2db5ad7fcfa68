/*
 * Contract for registering, including by phone. It covers sending a code, a phone registration
 * returning PhoneRegisterResult and a plain registration returning RegisterResult.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.user.PhoneRegisterParams;
import com.solmelio.gansu.dao.model.params.user.RegisterParams;
import com.solmelio.gansu.dao.model.params.user.SendCodeParams;
import com.solmelio.gansu.dao.model.response.user.PhoneRegisterResult;
import com.solmelio.gansu.dao.model.response.user.RegisterResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

/**
 * Each of the three requests has its own typed handler, so a view can tell a code-sent result from
 * a registration result.
 */
public interface RegisterByPhoneWrapper {
    interface View extends IBaseView<Presenter> {
        void handleSendCodeResult(CommonResponse result);
        void handlePhoneRegisterResult(PhoneRegisterResult result);
        void handleRegister(RegisterResult result);
    }

    interface Presenter extends IBasePresenter {
        void phoneRegister(PhoneRegisterParams params);
        void register(RegisterParams params);
        void sendCode(SendCodeParams params);
    }
}
