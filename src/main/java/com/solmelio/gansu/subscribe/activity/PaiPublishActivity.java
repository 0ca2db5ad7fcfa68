/*
 * Gathers a paipai's text, video and publishing account, then runs a three-step server chain
 * through the presenter: upload the picked video, create the paipai with the returned file id,
 * then publish it by the id that creation returns. Each step starts from the previous step's
 * handler callback, so the upload, create and publish handlers run in that order, and a failure in
 * any step lands in handleError. When an edited paipai keeps its video, the upload step is skipped
 * and create gets a null video id. The publish button stays disabled and a loading dialog stays
 * shown from the start of the chain until it succeeds or fails.
 */
package com.solmelio.gansu.subscribe.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.LoadingDialog2;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.alrecord.CreatALPaipaiParams;
import com.solmelio.gansu.dao.model.params.alrecord.PublishPaipaiParams;
import com.solmelio.gansu.dao.model.params.alrecord.UploadFileParams;
import com.solmelio.gansu.dao.model.response.alrecord.CreatPaipaiResponse;
import com.solmelio.gansu.dao.model.response.alrecord.InputFileResponse;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.subscribe.OSSConfigBean;
import com.solmelio.gansu.dao.model.response.user.MediaIdListBean;
import com.solmelio.gansu.dao.presenter.alrecord.PublishPaipaiPresenter;
import com.solmelio.gansu.dao.wrapper.alrecord.PublishPaipaiWrapper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.popup.MediaChoicePopup;

import java.io.File;
import java.util.List;

/**
 * 描述：发布拍拍 (publish a paipai): pick a video from the gallery (tap the picked one to preview it
 * on PaiPreviewActivity), write its text, choose the publishing account, then upload the video to
 * the server's upload endpoint, create the paipai and publish it. Opened with
 * "PaiPublishActivity_tag" (a NewsItemBean) to edit a paipai again: its text is filled in and,
 * without a new video, the one it has is kept.
 */
@Route(path = "/subscribe/PaiPublishActivity")
public class PaiPublishActivity extends BaseActivity<PublishPaipaiPresenter> implements PublishPaipaiWrapper.View {

    /**
     * Request code for the gallery; onActivityResult ignores results carrying any other code.
     */
    private static final int REQUEST_VIDEO = 189;
    /**
     * Longest text that is sent. publish cuts longer text down to this many characters rather than
     * refusing it.
     */
    private static final int MAX_TITLE = 200;

    private ImageButton leftBtn;
    private TextView titleTv;
    private EditText paiTitle;
    private ImageView paiVideo;
    private TextView paiMedia;
    private TextView publishBtn;

    /**
     * Local path of the video picked here. It stays empty while editing without a new pick, and
     * that is what makes publish skip the upload.
     */
    private String videoPath;
    /**
     * Account the paipai is created under. It comes from the edited paipai, the user's first media
     * account, the user's own media id, or the popup choice.
     */
    private String mediaId;
    /** the paipai edited again, null for a new one */
    private MediaBean editing;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pai_publish;
    }

    @Override
    protected void initData() {
        leftBtn = findViewById(R.id.left_btn);
        titleTv = findViewById(R.id.title_tv);
        paiTitle = findViewById(R.id.et_pai_title);
        paiVideo = findViewById(R.id.iv_pai_video);
        paiMedia = findViewById(R.id.tv_pai_media);
        publishBtn = findViewById(R.id.tv_pai_publish);

        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(v -> finish());
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(getString(R.string.string_pai_publish));

        // Edit mode needs a NewsItemBean that carries a MediaBean; an item without one is treated
        // as a new paipai.
        NewsItemBean item = getIntent() != null ? getIntent().getParcelableExtra("PaiPublishActivity_tag") : null;
        if (item != null && item.getMediaBean() != null) {
            editing = item.getMediaBean();
            paiTitle.setText(editing.getTitle());
            mediaId = editing.getMediaId();
            // The existing cover fills the video slot, but videoPath stays empty, so a tap opens
            // the gallery instead of the preview.
            ImageLoader2.loadImage(0, this, paiVideo, editing.getCoverImg());
        } else {
            // A new paipai preselects the first account in the user's media list. With no list,
            // the user's own media id is used and the account label keeps its layout text.
            List<MediaIdListBean> mine = UserManager.getInstance().getUserInfo() != null
                    ? UserManager.getInstance().getUserInfo().getMediaList() : null;
            if (mine != null && !mine.isEmpty()) {
                mediaId = mine.get(0).getMediaId();
                paiMedia.setText(mine.get(0).getName());
            } else {
                mediaId = UserManager.getInstance().getMediaId();
            }
        }

        // A tap picks a video while none is chosen and previews it once one is; a long press
        // always reopens the gallery to replace it.
        paiVideo.setOnClickListener(v -> {
            if (TextUtils.isEmpty(videoPath)) {
                pickVideo();
            } else {
                ARouter.getInstance().build("/subscribe/PaiPreviewActivity")
                        .withString("videoPath", videoPath)
                        .navigation(this);
            }
        });
        paiVideo.setOnLongClickListener(v -> {
            pickVideo();
            return true;
        });
        paiMedia.setOnClickListener(v -> {
            // The popup's callback sets both the id and the label. When the user has no account
            // list, the popup is not shown and the current choice stays.
            MediaChoicePopup popup = new MediaChoicePopup(this, picked -> {
                mediaId = picked.getMediaId();
                paiMedia.setText(picked.getName());
            });
            if (popup.hasMediaList()) {
                popup.showAsDropDown(paiMedia);
            }
        });
        publishBtn.setOnClickListener(v -> publish());
    }

    private void pickVideo() {
        // The gallery shows videos only, allows exactly one item and offers no camera; the pick
        // returns to onActivityResult under REQUEST_VIDEO.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(1)
                .minSelectNum(1)
                .selectionMode(1)
                .previewVideo(true)
                .isCamera(false)
                .forResult(REQUEST_VIDEO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current video and thumbnail unchanged.
        if (requestCode == REQUEST_VIDEO && resultCode == RESULT_OK) {
            List<LocalMedia> picked = PictureSelector.obtainMultipleResult(data);
            if (picked != null && !picked.isEmpty()) {
                // Only the first entry is read; maxSelectNum(1) keeps the list to one item. The
                // same path feeds the thumbnail.
                videoPath = picked.get(0).getPath();
                ImageLoader2.loadImage(0, this, paiVideo, videoPath);
            }
        }
    }

    /**
     * Checks run in order: text, video, account. Each failure shows a toast and returns before the
     * UI is locked. For example, 250 characters of text are cut to 200, written back into the
     * field, and the checks go on.
     */
    private void publish() {
        String text = paiTitle.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShortRes(R.string.string_write_content);
            return;
        }
        if (text.length() > MAX_TITLE) {
            text = text.substring(0, MAX_TITLE);
            paiTitle.setText(text);
        }
        // A video is required only for a new paipai; an edit may keep its current one.
        if (TextUtils.isEmpty(videoPath) && editing == null) {
            ToastUtils.showShortRes(R.string.string_pai_choose_video);
            return;
        }
        if (TextUtils.isEmpty(mediaId)) {
            ToastUtils.showShortRes(R.string.string_pai_no_media);
            return;
        }
        // The button comes back only through handlePublishPaiPai or handleError, so a second chain
        // cannot start while one runs.
        publishBtn.setEnabled(false);
        LoadingDialog2.show(this);
        if (!TextUtils.isEmpty(videoPath)) {
            UploadFileParams params = new UploadFileParams();
            params.file = new File(videoPath);
            presenter.mediaUploadFile(params);
        } else {
            create(null);
        }
    }

    private void create(String videoId) {
        CreatALPaipaiParams params = new CreatALPaipaiParams();
        // The id is null for a new paipai and the edited paipai's id otherwise. The title is read
        // again from the field, which publish has already trimmed and cut.
        params.setId(editing != null ? editing.getId() : null);
        params.setMediaId(mediaId);
        params.setTitle(paiTitle.getText().toString().trim());
        params.setVideoId(videoId);
        presenter.creatALPaipai(params);
    }

    @Override
    public void handleMediaUploadFile(InputFileResponse response) {
        // Second step: the uploaded file's id becomes the paipai's video id.
        create(response.getId());
    }

    @Override
    public void handleCreatALPaipai(CreatPaipaiResponse response) {
        // Third step: publish by the id the server returned from creation.
        PublishPaipaiParams params = new PublishPaipaiParams();
        params.setId(response.getId());
        presenter.publishPaiPai(params);
    }

    @Override
    public void handlePublishPaiPai(CommonResponse response) {
        // Success ends the chain: the dialog closes, RESULT_OK goes back to the opener, and the
        // screen closes.
        LoadingDialog2.dismiss();
        publishBtn.setEnabled(true);
        ToastUtils.showShortRes(R.string.string_pai_published);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void handleOSSConfigResult(OSSConfigBean config) {
        // uploads go through the server's upload endpoint, not an OSS bucket
    }

    @Override
    public void handleError(boolean popError, String logicName, int code, String msg) {
        // A failing step ends the chain here. The button is re-enabled so the user can retry from
        // the upload, and the server's message is shown.
        LoadingDialog2.dismiss();
        publishBtn.setEnabled(true);
        ToastUtils.showShort(msg);
    }

    @Override
    public void setPresenter(PublishPaipaiWrapper.Presenter presenter) {
        this.presenter = (PublishPaipaiPresenter) presenter;
    }
}
