/*
 * Submits a neighborhood post, opens an image picker for it and shows a loading dialog during the
 * upload. setUpLoadDialog keeps the dialog it opens in mDialog, and the success reply for
 * CommunityUploadfoLogic closes it before passing the response to the view. handleError does not
 * touch the dialog, so the view can close it with dismissDialog. setSelectMedia starts the picker
 * from the given activity, and the picked media come back to that activity's onActivityResult
 * under PictureConfig.CHOOSE_REQUEST.
 */
package com.solmelio.gansu.dao.presenter.community;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Parcelable;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.widget.LoadingDialog2;
import com.solmelio.gansu.dao.logic.community.CommunityUploadfoLogic;
import com.solmelio.gansu.dao.model.params.community.NeighborPublicParams;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.community.CommunityPublicWrapper;

public class CommunityPublicPresenter extends BasePresenter implements CommunityPublicWrapper.Presenter {

    private CommunityPublicWrapper.View mView;
    /**
     * Holds the most recent loading dialog from setUpLoadDialog; it stays null until the first one
     * is shown.
     */
    private Dialog mDialog;

    public CommunityPublicPresenter(Context context, CommunityPublicWrapper.View view) {
        super(context);
        mView = view;
    }

    public void dismissDialog() {
        // Dismisses only a dialog that exists and is still on screen, so calling this repeatedly
        // or before any upload does nothing.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void handleError(boolean isLogicError, String logicName, int code, String msg) {
        mView.handleError(isLogicError, logicName, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String eventCode, T reply, P params) {
        if (CommunityUploadfoLogic.class.getName().equals(eventCode)){
            CommonResponse responser = (CommonResponse)reply;
            // The null check lets a submit made without setUpLoadDialog still deliver its result.
            if (mDialog != null)
                mDialog.dismiss();
            mView.handleSubmitBurstResult(responser);
        }
    }

    /**
     * params go to the upload logic unchanged, so the caller fills in every post field.
     */
    @Override
    public void setCommunityPublicData(NeighborPublicParams params) {
        request(params,CommunityUploadfoLogic.class);
    }

    public void setSelectMedia(Activity activity,int mSelectMaxCount) {
        // mSelectMaxCount is the upper limit and at least one image is required. The gallery shows
        // only images, allows multiple picks, offers a camera button and compresses what is
        // picked.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(mSelectMaxCount)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .selectionMode(PictureConfig.MULTIPLE ) // 多选 or 单选
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .compress(true)// 是否压缩 true or false
                .forResult(PictureConfig.CHOOSE_REQUEST);// 结果回调onActivityResult code

    }

    public void setUpLoadDialog() {
        // A new dialog is created only when none exists or the last one has closed, so repeated
        // calls do not stack dialogs.
        if (mDialog == null || !mDialog.isShowing()){
          // context must be an Activity here, or the cast throws ClassCastException; the dismiss
          // listener does nothing.
          mDialog =  LoadingDialog2.showDialog((Activity) context, "正在上传...", true, new DialogInterface.OnDismissListener() {
              @Override
              public void onDismiss(DialogInterface dialog) {

              }
          });
        }


    }


    @Override
    protected void handleUploadProcess(String eventCode, long contentLength, long currentLength, boolean done) {
        // Upload progress goes to the base class unchanged.
        super.handleUploadProcess(eventCode, contentLength, currentLength, done);
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
