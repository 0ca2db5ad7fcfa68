/*
 * Contract for setting and validating a payment password; both requests take
 * PaySettingPasswordParams and both callbacks receive PaySettingPasswordResponse, so only the
 * callback name tells the View which request answered.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.dao.model.params.user.PaySettingPasswordParams;
import com.solmelio.gansu.dao.model.response.user.PaySettingPasswordResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface PaySettingPasswordWrapper {
    interface View extends IBaseView<Presenter>{
        void handlePaySettingPassword(PaySettingPasswordResponse response);
        void handlePayValidationPassword(PaySettingPasswordResponse response);
    }

    interface Presenter extends  IBasePresenter{
        void requestPaySettingPassword(PaySettingPasswordParams params);

        void requestPayValidationPassword(PaySettingPasswordParams params);
    }
}
