/*
 * Single request-and-callback contract: requestAuthorityUrl takes AccountSettingParams and returns
 * void, and the AuthorityUrlResponse comes back through handleAuthorityUrl on the View.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.dao.model.params.user.AccountSettingParams;
import com.solmelio.gansu.dao.model.response.user.AuthorityUrlResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface PayBindWxWrapper {
    interface View extends IBaseView<Presenter>{
        void handleAuthorityUrl(AuthorityUrlResponse response);
    }

    interface Presenter extends  IBasePresenter{
        void requestAuthorityUrl(AccountSettingParams params);
    }
}
