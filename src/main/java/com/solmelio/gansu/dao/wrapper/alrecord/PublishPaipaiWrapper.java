/*
 * Contract between a publishing screen and its presenter, in pairs matched by name: creatALPaipai
 * answers through handleCreatALPaipai, mediaUploadFile through handleMediaUploadFile, and
 * publishPaiPai through handlePublishPaiPai. IBaseView<Presenter> ties the view to this presenter
 * type.
 */
package com.solmelio.gansu.dao.wrapper.alrecord;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.alrecord.CreatALPaipaiParams;
import com.solmelio.gansu.dao.model.params.alrecord.PublishPaipaiParams;
import com.solmelio.gansu.dao.model.params.alrecord.UploadFileParams;
import com.solmelio.gansu.dao.model.response.alrecord.CreatPaipaiResponse;
import com.solmelio.gansu.dao.model.response.alrecord.InputFileResponse;
import com.solmelio.gansu.dao.model.response.subscribe.OSSConfigBean;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface PublishPaipaiWrapper {
    interface View extends IBaseView<Presenter> {
        void handleMediaUploadFile(InputFileResponse inputFileResponse);
        void handleCreatALPaipai(CreatPaipaiResponse creatPaipaiResponse);
        void handlePublishPaiPai(CommonResponse commonResponse);
        void handleOSSConfigResult(OSSConfigBean oSSConfigBean);
    }

    interface Presenter extends IBasePresenter {
        void creatALPaipai(CreatALPaipaiParams params);
        void mediaUploadFile(UploadFileParams params);
        void publishPaiPai(PublishPaipaiParams params);
        /**
         * Unlike the other three requests, it takes two plain strings rather than a parameter
         * object. Its result comes back as an OSSConfigBean through handleOSSConfigResult.
         */
        void setOSSConfig(String fileName, String channelType);
    }
}
