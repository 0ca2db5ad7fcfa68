/*
 * Contract for binding a payment type: the Presenter sends an auth code, checks bind status with
 * AccountSettingParams and submits payment settings with MediaPaySetParams, each answered through
 * its own View callback.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.subscribe.MediaSendAuthCodeParams;
import com.solmelio.gansu.dao.model.params.user.AccountSettingParams;
import com.solmelio.gansu.dao.model.params.user.MediaPaySetParams;
import com.solmelio.gansu.dao.model.response.user.BindWxStatusResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface PayTypeBindWrapper {
    interface View extends IBaseView<Presenter>{
        void handleSendAuthCode(CommonResponse response);
        void handleBindWxStatus(BindWxStatusResponse response);
        /**
         * Takes a plain CommonResponse, unlike MyAccountWrapper.View.handleMediaPaySet, which
         * takes PaySetResponse, so a class implementing both views needs two overloads.
         */
        void handleMediaPaySet(CommonResponse response);
    }

    interface Presenter extends  IBasePresenter{
        void requestSendAuthCode(MediaSendAuthCodeParams params);
        void requestBindWxStatus(AccountSettingParams params);
        void requestMediaPaySet(MediaPaySetParams params);
    }
}
