/*
 * Contract for an account screen: all three presenter queries take MyAccountParams and return
 * void, and their results come back as MyAccountResponse, AccountDetailResponse and PaySetResponse
 * in separate View callbacks.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.dao.model.params.user.MyAccountParams;
import com.solmelio.gansu.dao.model.response.user.AccountDetailResponse;
import com.solmelio.gansu.dao.model.response.user.MyAccountResponse;
import com.solmelio.gansu.dao.model.response.user.PaySetResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface MyAccountWrapper {
    interface View extends IBaseView<Presenter> {
        void handleQueryMyAccount(MyAccountResponse response);
        void handleMediaAccount(AccountDetailResponse response);
        void handleMediaPaySet(PaySetResponse response);

    }

    interface Presenter extends IBasePresenter {
        void queryMyAccount(MyAccountParams myAccountParams);
        /**
         * Same signature as OrderDetailWrapper.Presenter.queryMediaAccount, and handleMediaAccount
         * likewise matches OrderDetailWrapper.View.
         */
        void queryMediaAccount(MyAccountParams myAccountParams);

        void getMediaPaySet(MyAccountParams myAccountParams);

    }
}
