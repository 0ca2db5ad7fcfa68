/*
 * Requests a missive URL, uploads a missive, and opens an image picker for that flow. Both
 * requests go through the inherited request call with their own logic class. handleSuccessReply
 * reads both replies as GetMissiveUrlResponse: a non-empty url or id is passed to the view, and an
 * empty or null one is reported through the view's error callback instead. openCamera is separate
 * from the request flow, and its result is returned through the activity.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.R;
import com.solmelio.gansu.dao.logic.subscribe.GetMissiveUrlLogic;
import com.solmelio.gansu.dao.logic.subscribe.UploadMissiveLogic;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.subscribe.UploadMissiveParams;
import com.solmelio.gansu.dao.model.response.subscribe.GetMissiveUrlResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.MissiveUrlWrapper;

public class MissivePresenter extends BasePresenter
        implements MissiveUrlWrapper.Presenter {

    private MissiveUrlWrapper.View mView;
    /**
     * This is kept apart from the base class's context. start and stop use the inherited field,
     * not this one.
     */
    private Context mContext;

    public MissivePresenter(Context context, MissiveUrlWrapper.View view) {
        super(context);
        this.mView = view;
        this.mContext = context;
    }

    @Override
    public void requestMissiveUrl(CommonParams params) {
        request(params, GetMissiveUrlLogic.class);
    }

    @Override
    public void uploadMissive(UploadMissiveParams params) {
        request(params, UploadMissiveLogic.class);
    }

    @Override
    public void handleError(boolean dontShow, String logicName, int code, String error) {
        mView.handleError(dontShow, logicName, code, error);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(
            String logicName, T result, P params) {
        // equalClass is the base helper that matches the logic name to a class. Any other logic
        // name falls through both branches and is ignored.
        if (equalClass(logicName, GetMissiveUrlLogic.class)) {
            GetMissiveUrlResponse response = (GetMissiveUrlResponse) result;
            // An empty or null url is treated as a failure even though the request succeeded. The
            // reply's own code and message then go to handleError.
            if (!TextUtils.isEmpty(response.getUrl())) {
                mView.handleMissiveUrl(response.getUrl());
            } else {
                mView.handleError(result._success, logicName, response._responseCode, response._response);
            }
        } else if (equalClass(logicName, UploadMissiveLogic.class)) {
            // The upload reply is parsed with the same response type as the URL reply, but only
            // its id is read.
            GetMissiveUrlResponse response = (GetMissiveUrlResponse) result;
            if (!TextUtils.isEmpty(response.getId())) {
                mView.handleUpLoadMissive(response.getId());
            } else {
                mView.handleError(result._success, logicName, response._responseCode, response._response);
            }
        }
    }

    @Override
    public void start() {
        // The presenter is registered with the view before the base start, so that the view can
        // send requests.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    @Override
    public void openCamera(Activity activity, int code) {
        // This opens the picker on images only, with a camera entry, and exactly one item is
        // allowed. Cropping is disabled, so the crop settings below do nothing unless enableCrop
        // is turned on. The chosen image is compressed, and the result comes back to the
        // activity's result callback under the given request code.
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)// 是否裁剪
                .cropWH(320, 180)// 裁剪宽高比，设置如果大于图片本身宽高则无效
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isDragFrame(true)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(320, 180)// 长宽 值越小图片加载越快
                .isGif(false)// 是否显示gif图片
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .previewEggs(true)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .recordVideoSecond(10)// 录制视频秒数
                .forResult(code);
    }
}
