/*
 * Backs a form that collects media details. It can send an authentication code, upload the media
 * icon, load the area list and check whether the media is already registered, each through the
 * inherited request with its own logic class, and it routes each success reply to a matching view
 * callback by that class name. It also opens a gallery picker for exactly one image, whose result
 * comes back to the calling activity rather than to this presenter. Errors from all four requests
 * share the view's handleError.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.R;
import com.solmelio.gansu.dao.logic.subscribe.GetAreaLogic;
import com.solmelio.gansu.dao.logic.subscribe.MediaCheckRegisterLogic;
import com.solmelio.gansu.dao.logic.subscribe.MediaSendAuthCodeLogic;
import com.solmelio.gansu.dao.logic.subscribe.UploadMediaIconUrlLogic;
import com.solmelio.gansu.dao.model.params.subscribe.MediaCheckRegisterParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaSendAuthCodeParams;
import com.solmelio.gansu.dao.model.params.subscribe.UploadMissiveParams;
import com.solmelio.gansu.dao.model.response.subscribe.AreaListBean;
import com.solmelio.gansu.dao.model.response.subscribe.CheckRegisterResponse;
import com.solmelio.gansu.dao.model.response.subscribe.UploadMediaIconUrlResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.CollectMediaInfoWrapper;

public class CollectMediaInfoPresenter extends BasePresenter implements CollectMediaInfoWrapper.Presenter {
    private CollectMediaInfoWrapper.View mView;
    private Context mContext;

    public CollectMediaInfoPresenter(Context context, CollectMediaInfoWrapper.View view) {
        super(context);
        this.mView = view;
        this.mContext = context;
    }

    @Override
    public void handleError(boolean _success, String className, int _responseCode, String _message) {
        mView.handleError(_success, className, _responseCode, _message);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String className, T _baseResponse, P parcelable) {
        // Each reply is cast to the response type its logic class returns, and the reply from
        // UploadMediaIconUrlLogic is reduced to its icon URL before it reaches the view.
        if (equalClass(className, UploadMediaIconUrlLogic.class)) {
            mView.handleUploadMediaIcon(((UploadMediaIconUrlResponse) _baseResponse).getMediaIconUrl());
        }else if(equalClass(className, MediaSendAuthCodeLogic.class)){
            mView.handleSendAuthCode((CommonResponse)_baseResponse);
        }else if(equalClass(className, GetAreaLogic.class)){
            mView.handleGetArea((AreaListBean) _baseResponse);
        }else if(equalClass(className, MediaCheckRegisterLogic.class)){
            mView.handleCheckRegister((CheckRegisterResponse)_baseResponse);
        }
    }

    @Override
    public void requestSendAuthCode(MediaSendAuthCodeParams mediaSendAuthCodeParams) {
        request(mediaSendAuthCodeParams,MediaSendAuthCodeLogic.class);
    }

    @Override
    public void requestUploadMediaIcon(UploadMissiveParams uploadMissiveParams) {
        request(uploadMissiveParams, UploadMediaIconUrlLogic.class);
    }

    @Override
    public void getArea() {
        // The area list needs no parameters, so the request form that takes only the logic class
        // is used here.
        request(GetAreaLogic.class);
    }

    @Override
    public void checkHasRegister(MediaCheckRegisterParams mediaCheckRegisterParams) {
        request(mediaCheckRegisterParams,MediaCheckRegisterLogic.class);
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

    @Override
    public void openPictureSelector(Activity activity, int requestCode) {
        // With maxSelectNum and minSelectNum both set to 1, the picker yields exactly one image,
        // either chosen from the gallery or taken with the camera. Cropping is turned off, so the
        // crop-related options below only take effect if enableCrop is switched on. glideOverride
        // uses the same 320 by 180 size as cropWH. The chosen image is returned to the activity
        // under requestCode, and nothing is uploaded here.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(2)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .cropWH(320, 180)
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(320, 180)//输出指定的宽高
                .isGif(false)// 是否显示gif图片
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .previewEggs(true)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .recordVideoSecond(10)//视频秒数
                .forResult(requestCode);//结果回调onActivityResult code
    }
}
