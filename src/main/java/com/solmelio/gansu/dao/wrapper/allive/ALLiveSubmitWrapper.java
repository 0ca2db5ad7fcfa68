/*
 * Live room creation contract: the Presenter creates the room from CreatLiveParams and uploads a
 * cover image, and the View receives a CreateLiveResponse and an InputFileResponse. The upload
 * uses UploadFileParams and InputFileResponse from the alrecord model package, so changes there
 * also reach this contract.
 */
package com.solmelio.gansu.dao.wrapper.allive;

import com.solmelio.gansu.dao.model.params.allive.CreatLiveParams;
import com.solmelio.gansu.dao.model.params.alrecord.UploadFileParams;
import com.solmelio.gansu.dao.model.response.allive.CreateLiveResponse;
import com.solmelio.gansu.dao.model.response.alrecord.InputFileResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface ALLiveSubmitWrapper {
    interface Presenter extends IBasePresenter {
        /**
         * 创建直播间
         *
         * @param params
         */
        void creatLive(CreatLiveParams params);

        /**
         * 上传封面
         *
         * @param params
         */
        void uploadCover(UploadFileParams params);
    }

    interface View extends IBaseView<Presenter> {
        /**
         * 创建直播间
         *
         * @param response
         */
        void handleCreatLive(CreateLiveResponse response);

        /**
         * 上传封面
         *
         * @param response
         */
        void handleUploadCover(InputFileResponse response);
    }
}
