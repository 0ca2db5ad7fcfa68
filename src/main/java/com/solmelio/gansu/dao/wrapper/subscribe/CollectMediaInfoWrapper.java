/*
 * Contract for a media registration form. The Presenter checks whether an account is already
 * registered, sends an auth code, uploads an icon, loads the area list, and opens a picture
 * selector from a given Activity. Every Presenter method returns void, and four View callbacks
 * carry the results.
 */
package com.solmelio.gansu.dao.wrapper.subscribe;

import android.app.Activity;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.subscribe.MediaCheckRegisterParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaSendAuthCodeParams;
import com.solmelio.gansu.dao.model.params.subscribe.UploadMissiveParams;
import com.solmelio.gansu.dao.model.response.subscribe.AreaListBean;
import com.solmelio.gansu.dao.model.response.subscribe.CheckRegisterResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface CollectMediaInfoWrapper {

    interface View extends IBaseView<Presenter> {


        void handleCheckRegister(CheckRegisterResponse result);

        void handleSendAuthCode(CommonResponse result);

        /**
         * The upload result arrives as a plain String rather than a response object.
         */
        void handleUploadMediaIcon(String result);

        void handleGetArea(AreaListBean result);
    }

    interface Presenter extends IBasePresenter {


        void checkHasRegister(MediaCheckRegisterParams params);


        void requestSendAuthCode(MediaSendAuthCodeParams params);

        void requestUploadMediaIcon(UploadMissiveParams params);

        void getArea();

        /**
         * Needs the caller's Activity. selectedType is a bare int with no constants declared in
         * this contract.
         */
        void openPictureSelector(Activity activity, int selectedType);
    }
}
