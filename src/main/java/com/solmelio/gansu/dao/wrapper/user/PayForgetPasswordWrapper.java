/*
 * Contract whose two requests both take MediaSendAuthCodeParams: one asks for an auth code, the
 * other validates a code, and each answers with a plain CommonResponse in its own View callback.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.subscribe.MediaSendAuthCodeParams;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface PayForgetPasswordWrapper {
    interface View extends IBaseView<Presenter>{
        void handleSendAuthCode(CommonResponse response);
        void handleValidationCode(CommonResponse response);
    }

    interface Presenter extends  IBasePresenter{
        void requestSendAuthCode(MediaSendAuthCodeParams params);
        void requestValidationCode(MediaSendAuthCodeParams params);
    }
}
