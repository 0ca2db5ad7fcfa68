/*
 * Contract for binding a phone number or changing it. It also covers sending a verification code
 * and checking whether accounts need merging. Each request has its own View handler.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.user.BindPhoneParams;
import com.solmelio.gansu.dao.model.params.user.ChangePhoneParams;
import com.solmelio.gansu.dao.model.params.user.IsNeedMergeParams;
import com.solmelio.gansu.dao.model.params.user.SendCodeParams;
import com.solmelio.gansu.dao.model.response.user.BindPhoneResult;
import com.solmelio.gansu.dao.model.response.user.IsNeedMergeResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface BindOrModifyPhoneWrapper {
    interface View extends IBaseView<Presenter> {
        void handleBindPhoneResult(BindPhoneResult bindPhoneResult);
        void handleModifyPhoneResult(CommonResponse commonResponse);
        void handleSendCodeResult(CommonResponse commonResponse);
        /**
         * The merge check has its own params and result type, separate from the bind result.
         */
        void handleIsNeedMergeResult(IsNeedMergeResult isNeedMergeResult);
    }

    interface Presenter extends IBasePresenter {
        void bindPhone(BindPhoneParams params);
        void isNeedMerge(IsNeedMergeParams params);
        void modifyPhone(ChangePhoneParams params);
        /**
         * SendCodeParams is shared with FindPwdWrapper and RegisterByPhoneWrapper, and its result
         * here is a plain CommonResponse.
         */
        void sendCode(SendCodeParams params);
    }
}
