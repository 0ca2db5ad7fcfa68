/*
 * Declares the contract for preparing a live: the Presenter uploads a cover file and creates the
 * live, and the View receives InputFileResponse and CreateLiveResponse in the matching callbacks.
 * The interfaces do not enforce uploading the cover before creation.
 */
package com.solmelio.gansu.dao.wrapper.allive;

import com.solmelio.gansu.dao.model.params.allive.CreatLiveParams;
import com.solmelio.gansu.dao.model.params.alrecord.UploadFileParams;
import com.solmelio.gansu.dao.model.response.allive.CreateLiveResponse;
import com.solmelio.gansu.dao.model.response.alrecord.InputFileResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface BeginLiveWrapper {

    interface View extends IBaseView<BeginLiveWrapper.Presenter> {

        void handleCreatLive(CreateLiveResponse data);

        void handleUploadCover(InputFileResponse data);

    }

    interface Presenter extends IBasePresenter {

        /**
         * The upload outcome reaches handleUploadCover as an InputFileResponse.
         */
        void uploadCover(UploadFileParams params);

        /**
         * The name creatLive is used as it stands and pairs with handleCreatLive.
         */
        void creatLive(CreatLiveParams creatLiveParams);
    }
}
