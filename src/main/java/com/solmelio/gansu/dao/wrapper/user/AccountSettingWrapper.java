/*
 * Declares a one-request Presenter and View pair for account settings. The Presenter sends
 * AccountSettingParams and returns nothing, and the View receives the AccountSettingResponse
 * through its single handle method.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.dao.model.params.user.AccountSettingParams;
import com.solmelio.gansu.dao.model.response.user.AccountSettingResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface AccountSettingWrapper {
    interface Presenter extends IBasePresenter {
        void requestAccountSetting(AccountSettingParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleAccountSetting(AccountSettingResponse accountSettingResponse);
    }
}
