/*
 * Presenter for creating and publishing a "pai" item. Server calls (create, media file upload,
 * publish and storage config lookup) go out through the inherited request method with a logic
 * class. Replies come back to handleSuccessReply, which casts each one to its response type by
 * matching the logic name. File transfer takes a separate path: setUpLoadImg needs an
 * OSSConfigBean, which the view receives from the setOSSConfig reply. That bean is then handed to
 * one of three uploader singletons, so the config lookup must finish before an upload can start.
 */
package com.solmelio.gansu.dao.presenter.alrecord;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.upload.CosUploader;
import com.solmelio.gansu.dao.upload.OssFileUploader;
import com.solmelio.gansu.dao.upload.OssUploadClient;
import com.solmelio.gansu.dao.logic.record.CreatALPaipaiLogic;
import com.solmelio.gansu.dao.logic.record.MediaUploadFileLogic;
import com.solmelio.gansu.dao.logic.record.PublishPaiPaiLogic;
import com.solmelio.gansu.dao.logic.subscribe.OSSConfigLogic;
import com.solmelio.gansu.dao.model.params.alrecord.CreatALPaipaiParams;
import com.solmelio.gansu.dao.model.params.alrecord.PublishPaipaiParams;
import com.solmelio.gansu.dao.model.params.alrecord.UploadFileParams;
import com.solmelio.gansu.dao.model.params.subscribe.OSSConfigParams;
import com.solmelio.gansu.dao.model.response.alrecord.CreatPaipaiResponse;
import com.solmelio.gansu.dao.model.response.alrecord.InputFileResponse;
import com.solmelio.gansu.dao.model.response.subscribe.OSSConfigBean;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.OnUploadListener;
import com.solmelio.gansu.dao.wrapper.alrecord.PublishPaipaiWrapper;

/**
 * ========================================================
 * 描 述：新建拍拍Presenter层
 * ========================================================
 */
public class PublishPaipaiPresenter extends BasePresenter implements PublishPaipaiWrapper.Presenter {

    private PublishPaipaiWrapper.View mView;

    public PublishPaipaiPresenter(Context mContext, PublishPaipaiWrapper.View mView) {
        super(mContext);
        this.mView = mView;
    }

    @Override
    public void start() {
        // Binds the view back to this presenter before the base lifecycle start runs.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    @Override
    public void handleError(boolean success, String logicName, int responseCode, String response) {
        this.mView.handleError(success, logicName, responseCode, response);
    }

    /**
     * No status is checked here. Each cast relies on its logic class yielding that response type,
     * and an unmatched logic name is ignored.
     */
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        if (MediaUploadFileLogic.class.getName().equals(logicName)) {
            mView.handleMediaUploadFile((InputFileResponse) response);
        } else if (CreatALPaipaiLogic.class.getName().equals(logicName)) {
            mView.handleCreatALPaipai((CreatPaipaiResponse) response);
        } else if (PublishPaiPaiLogic.class.getName().equals(logicName)) {
            mView.handlePublishPaiPai((CommonResponse) response);
        } else if (OSSConfigLogic.class.getName().equals(logicName)) {
            mView.handleOSSConfigResult((OSSConfigBean) response);
        }
    }

    /**
     * This empty override does not call super, so progress values are discarded and any base
     * handling is skipped.
     */
    @Override
    protected void handleUploadProcess(String logicName, long current, long total, boolean done) {}

    @Override
    public void creatALPaipai(CreatALPaipaiParams params){
        request(params, CreatALPaipaiLogic.class);
    }

    @Override
    public void mediaUploadFile(UploadFileParams params) {
        request(params, MediaUploadFileLogic.class);
    }

    @Override
    public void publishPaiPai(PublishPaipaiParams params){
        request(params, PublishPaiPaiLogic.class);
    }

    /**
     * Wraps the file name and channel type in OSSConfigParams. The reply reaches the view as an
     * OSSConfigBean through handleOSSConfigResult.
     */
    @Override
    public void setOSSConfig(String fileName, String channelType){
        OSSConfigParams ossConfigParams = new OSSConfigParams();
        ossConfigParams.setFileName(fileName);
        ossConfigParams.setChannelType(channelType);
        request(ossConfigParams, OSSConfigLogic.class);
    }

    /**
     * Picks an uploader by ossType and passes the listener straight to it. No request goes through
     * the base class, so nothing arrives at handleSuccessReply.
     */
    public void setUpLoadImg(OSSConfigBean ossConfigBean, int requestCode, String path, String objectName, OnUploadListener uploadListener, int ossType){
        if (ossType == 1){
            // For ossType 1, the shared client is given the config first and then uploads the
            // local path with the context and request code.
            OssUploadClient.getInstance().setConfig(ossConfigBean).upload(context, requestCode, path, objectName, uploadListener);
        }else if (ossType == 3){
            // For ossType 3, only the config bean and object name are passed; path and requestCode
            // go unused.
            OssFileUploader.getInstance().upload(ossConfigBean,objectName,uploadListener);
        }else {
            // Any other value, such as 0 or 2, falls through to this uploader, which takes the
            // context, config, path and object name.
            CosUploader.getInstance().upload(context, ossConfigBean, path, objectName, uploadListener);
        }
    }

}
