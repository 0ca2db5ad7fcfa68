/*
 * Turns the question-entry screen's actions into server requests and hands their successful
 * replies back to the view. Each action method passes its params to the inherited request together
 * with one logic class. handleSuccessReply later picks the view callback by comparing the reply's
 * logic name with those classes. Image picking is a separate path: it opens the gallery from an
 * Activity, and the choice returns through that Activity's result under request code 188. Errors
 * from any request go straight to the view's handleError.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.R;
import com.solmelio.gansu.dao.logic.subscribe.AnswerQuestionLogic;
import com.solmelio.gansu.dao.logic.subscribe.CreateQuestionLogic;
import com.solmelio.gansu.dao.logic.subscribe.InputQuestionUploadFileLogic;
import com.solmelio.gansu.dao.logic.subscribe.UploadMediaVoiceLogic;
import com.solmelio.gansu.dao.logic.user.CreateQuestionFeeLogic;
import com.solmelio.gansu.dao.model.params.subscribe.AnswerQuestionParams;
import com.solmelio.gansu.dao.model.params.subscribe.CreateQuestionParams;
import com.solmelio.gansu.dao.model.params.subscribe.InputQuestionUploadFileParams;
import com.solmelio.gansu.dao.model.response.subscribe.InputQuestionResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.InputQuestionWrapper;

import java.util.List;

/**
 * 文件描述：输入问题的Presenter实现
 */

public class InputQuestionPresenter extends BasePresenter implements InputQuestionWrapper.Presenter {
    /**
     * Kept so that start and stop hand the same context to onStart and onStop.
     */
    private final Context mContext;
    /**
     * Receives every success and error callback and is set once, in the constructor.
     */
    private InputQuestionWrapper.View mView;

    public InputQuestionPresenter(Context context, InputQuestionWrapper.View view) {
        super(context);
        mContext = context;
        mView = view;
    }

    /**
     * Its reply is matched in handleSuccessReply on AnswerQuestionLogic's name and reaches the
     * view through handleAnswerQuestion.
     */
    @Override
    public void answerQuestion(AnswerQuestionParams params) {
        request(params, AnswerQuestionLogic.class);
    }

    /**
     * Its reply reaches the view through handleCreateQuestion.
     */
    @Override
    public void createQuestion(CreateQuestionParams params) {
        request(params, CreateQuestionLogic.class);
    }

    /**
     * Passes the error fields through unchanged, so the view alone decides how to show them.
     */
    @Override
    public void handleError(boolean isSuccess, String respCode, int code, String msg) {
        mView.handleError(isSuccess, respCode, code, msg);
    }

    /**
     * Replies are matched by the fully qualified class name of the logic that served them, and
     * each cast assumes that logic returns an InputQuestionResponse. A logic with no branch here
     * gets no success callback.
     */
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P parcelable) {
        if (TextUtils.equals(logicName, CreateQuestionLogic.class.getName())) {
            mView.handleCreateQuestion((InputQuestionResponse) response);
        } else if (TextUtils.equals(logicName, CreateQuestionFeeLogic.class.getName())) {
            mView.handleCreateQuestion((InputQuestionResponse) response);
        } else if (TextUtils.equals(logicName, InputQuestionUploadFileLogic.class.getName())) {
            mView.handleUploadFile((InputQuestionResponse) response);
        } else if (TextUtils.equals(logicName, UploadMediaVoiceLogic.class.getName())) {
            mView.handleRecord((InputQuestionResponse) response);
        } else if (TextUtils.equals(logicName, AnswerQuestionLogic.class.getName())) {
            mView.handleAnswerQuestion((InputQuestionResponse) response);
        }
    }

    /**
     * Opens the image gallery for one to three pictures with nothing pre-selected. The chosen
     * media come back to the given Activity's result handler under request code 188, so that
     * Activity must check for 188.
     */
    @Override
    public void selectPic(Activity context) {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)
                .maxSelectNum(3)
                .minSelectNum(1)
                .imageSpanCount(4)
                .imageFormat(".png")
                .selectionMode(2)
                .previewImage(true)
                .enablePreviewAudio(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .previewEggs(true)
                .minimumCompressSize(100)
                .forResult(188);
    }

    /**
     * Uses the context kept by the constructor; stop passes the same one, so both lifecycle calls
     * refer to one context.
     */
    @Override
    public void start() {
        onStart(mContext);
    }

    @Override
    public void stop() {
        onStop(mContext);
    }

    /**
     * Voice recordings and files share InputQuestionUploadFileParams. Only the logic class
     * differs, and it decides whether the reply reaches handleRecord or handleUploadFile.
     */
    @Override
    public void upLoadRecord(InputQuestionUploadFileParams params) {
        request(params, UploadMediaVoiceLogic.class);
    }

    @Override
    public void uploadFile(InputQuestionUploadFileParams params) {
        request(params, InputQuestionUploadFileLogic.class);
    }

    /**
     * Uses the same picker setup as the one-argument selectPic, plus selectionMedia(selectList),
     * which hands the library the media already chosen so the user edits an existing selection.
     * Both overloads return under 188, so the result handler cannot tell them apart by request
     * code.
     */
    @Override
    public void selectPic(Activity activity, List<LocalMedia> selectList) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)
                .maxSelectNum(3)
                .minSelectNum(1)
                .imageSpanCount(4)
                .imageFormat(".png")
                .selectionMode(2)
                .previewImage(true)
                .enablePreviewAudio(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .selectionMedia(selectList)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .previewEggs(true)
                .minimumCompressSize(100)
                .forResult(188);
    }
}
