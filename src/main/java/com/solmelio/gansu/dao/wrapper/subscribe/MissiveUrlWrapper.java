/*
 * Contract for getting a missive address, uploading a missive and opening the camera. Both View
 * handlers receive plain strings rather than response objects.
 */
package com.solmelio.gansu.dao.wrapper.subscribe;

import android.app.Activity;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.subscribe.UploadMissiveParams;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface MissiveUrlWrapper {
    interface View extends IBaseView<Presenter> {
        void handleMissiveUrl(String url);
        void handleUpLoadMissive(String missive);
    }

    interface Presenter extends IBasePresenter {
        void requestMissiveUrl(CommonParams params);
        void uploadMissive(UploadMissiveParams params);
        /**
         * Takes the calling Activity and an int code from the caller. It has no matching View
         * handler.
         */
        void openCamera(Activity activity, int code);
    }
}
