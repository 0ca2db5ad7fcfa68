/*
 * Declares the Presenter and View pair for a draw-out detail screen: validating a pay password,
 * drawing out, and querying the media account. Each request takes its own params type and returns
 * void, and the View receives PaySettingPasswordResponse, CommonResponse or AccountDetailResponse.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.user.DrawOutParams;
import com.solmelio.gansu.dao.model.params.user.MyAccountParams;
import com.solmelio.gansu.dao.model.params.user.PaySettingPasswordParams;
import com.solmelio.gansu.dao.model.response.user.AccountDetailResponse;
import com.solmelio.gansu.dao.model.response.user.PaySettingPasswordResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface DrawDetailWrapper {
    interface Presenter extends IBasePresenter {
        void requestPayValidationPassword(PaySettingPasswordParams params);

        /**
         * drawOut and requestPayValidationPassword are separate calls, and the interface itself
         * imposes no order between them.
         */
        void drawOut(DrawOutParams params);

        void queryMediaAccount(MyAccountParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handlePayValidationPassword(PaySettingPasswordResponse response);

        void handleDrawOut(CommonResponse response);

        void handleMediaAccount(AccountDetailResponse response);
    }
}
