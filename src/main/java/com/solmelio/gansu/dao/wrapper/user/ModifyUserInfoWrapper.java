/*
 * Contract for editing a profile: the Presenter uploads a head image, changes profile fields,
 * sends a code and logs out, each returning void, and the View gets each outcome in its own
 * callback.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.user.ModifyUserInfoParams;
import com.solmelio.gansu.dao.model.params.user.SendCodeParams;
import com.solmelio.gansu.dao.model.params.user.UploadHeadImgParams;
import com.solmelio.gansu.dao.model.response.user.UploadHeadImgResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface ModifyUserInfoWrapper {
    interface View extends IBaseView<Presenter> {
        void handleUploadHeadImgResult(UploadHeadImgResult result);//上传头像
        /**
         * Receives the params along with the response, so the view can see which edit the result
         * answers.
         */
        void handleModifyUserInfoResult(CommonResponse result, ModifyUserInfoParams params);
        void handleSendCodeResult(CommonResponse result);
        void handleLoginOutResult(CommonResponse result);
    }

    interface Presenter extends IBasePresenter {
        void uploadHeadImg(UploadHeadImgParams params);

        void modifyUserInfo(ModifyUserInfoParams params);

        void sendCode(SendCodeParams params);
        void requestLoginOut();
    }
}
