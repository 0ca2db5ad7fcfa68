/*
 * Collects a tip form and sends it through BurstSubmitPresenter. The title and content watchers
 * keep the character counter and the send colour current. Media is picked through PictureSelector
 * and the place through the map page, and onActivityResult turns those results into either one
 * video preview or an image grid. submit checks the two required fields, builds
 * UploadBurstInfoParams with a video path or image paths, starts the presenter and shows a
 * cancellable loading dialog, which handleSubmitBurstResult or handleError closes.
 */
package com.solmelio.gansu.me.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ClickUtils;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.LoadingDialog2;
import com.solmelio.gansu.core.adapter.FullyGridLayoutManager;
import com.solmelio.gansu.core.adapter.PictureGridAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.burst.UploadBurstInfoParams;
import com.solmelio.gansu.dao.presenter.burst.BurstSubmitPresenter;
import com.solmelio.gansu.dao.wrapper.burst.BurstSubmitWrapper;
import com.solmelio.gansu.me.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我要爆料: a tip with title, details, contact phone, place, and pictures or one video. On
 * success it finishes with RESULT_OK, which makes the tip list reload.
 */
@Route(path = "/me/BurstSubmitActivity")
public class BurstSubmitActivity extends BaseActivity<BurstSubmitPresenter> implements BurstSubmitWrapper.View {
    /**
     * Picker limits: up to nine images, or one video.
     */
    private static final int MAX_IMAGE_COUNT = 9;
    private static final int MAX_VIDEO_COUNT = 1;
    /**
     * Shown as the right-hand number of the content counter.
     */
    private static final int MAX_CONTENT_LENGTH = 2000;
    /**
     * Request code that marks the result coming back from the map page.
     */
    private static final int LOCATION_REQUEST_CODE = 0x12;

    ImageButton leftBtn;
    TextView titleTv;
    EditText etTitle;
    ImageView clearTitle;
    EditText etContent;
    TextView tvLength;
    RecyclerView recyclerView;
    EditText etPhone;
    ImageView clearPhone;
    TextView tvLocation;
    TextView tvSend;
    RelativeLayout mVideoLayout;
    ImageView mVideoImg;

    private PictureGridAdapter mediaAdapter;
    /**
     * Current picker selection; it is passed back into the picker so earlier choices stay ticked,
     * and each new picker result replaces it.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Path of the chosen video, or null when images or nothing are chosen; when set, it is the
     * only file uploaded.
     */
    private String videoPath;
    /**
     * Loading dialog of the running submit, kept so that the result, an error or destroy can
     * dismiss it.
     */
    private Dialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_burst_submit;
    }

    @Override
    protected void initData() {
        titleTv.setText("我要爆料");
        leftBtn.setVisibility(View.VISIBLE);
        tvSend.setVisibility(View.VISIBLE);
        tvSend.setText("提交");
        // The contact phone starts as the logged-in user's number when one is stored.
        String phone = UserManager.getInstance().getPhone();
        if (!TextUtils.isEmpty(phone)) {
            etPhone.setText(phone);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // One watcher serves both title and content, and the counter shows the content
                // length in either case: 120 characters typed reads "120/2000".
                tvLength.setText(String.format("%d/%d", etContent.length(), MAX_CONTENT_LENGTH));
                updateSendState();
            }
        };
        etTitle.addTextChangedListener(watcher);
        etContent.addTextChangedListener(watcher);
        // Sets the initial colour before anything is typed.
        updateSendState();

        recyclerView.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        // Three-column grid; the adapter's add tile opens the image picker with the same
        // nine-image cap.
        mediaAdapter = new PictureGridAdapter(this, () -> openPictureSelector(PictureMimeType.ofImage(), MAX_IMAGE_COUNT));
        mediaAdapter.setMedias(selectedMedia);
        mediaAdapter.setMaxSelectNum(MAX_IMAGE_COUNT);
        recyclerView.setAdapter(mediaAdapter);
        // The grid and the video preview stay hidden until the picker returns a choice.
        recyclerView.setVisibility(View.GONE);
        mVideoLayout.setVisibility(View.GONE);
    }

    /**
     * Only colours the send text: the title colour when both title and content have non-blank
     * text, grey otherwise. submit checks the fields again itself.
     */
    private boolean updateSendState() {
        boolean ready = !TextUtils.isEmpty(etTitle.getText().toString().trim())
                && !TextUtils.isEmpty(etContent.getText().toString().trim());
        tvSend.setTextColor(ContextCompat.getColor(this, ready ? R.color.color_tit_22_dd : R.color.color_99));
        return ready;
    }

    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.clear_title) {
            etTitle.setText("");
        } else if (id == R.id.clear_phone) {
            etPhone.setText("");
        } else if (id == R.id.tv_location) {
            // The fast-click guard keeps a double tap from opening the map page twice.
            if (!ClickUtils.isFastClick()) {
                ARouter.getInstance().build("/me/MapActivity").navigation(this, LOCATION_REQUEST_CODE);
            }
        } else if (id == R.id.right_tv) {
            submit();
        } else if (id == R.id.iv_del_video) {
            // Clearing selectedMedia as well as videoPath makes the next picker start with nothing
            // preselected.
            mVideoLayout.setVisibility(View.GONE);
            videoPath = null;
            selectedMedia.clear();
        } else if (id == R.id.iv_play_video) {
            PictureSelector.create(this).externalPictureVideo(videoPath);
        } else if (id == R.id.btn_video) {
            openPictureSelector(PictureMimeType.ofVideo(), MAX_VIDEO_COUNT);
        } else if (id == R.id.btn_img) {
            openPictureSelector(PictureMimeType.ofImage(), MAX_IMAGE_COUNT);
        }
    }

    /**
     * Uses minSelectNum 1 and multiple mode for both images and video; the current selection is
     * handed in as preselected.
     */
    private void openPictureSelector(int mimeType, int maxSelectCount) {
        PictureSelector.create(this)
                .openGallery(mimeType)
                .maxSelectNum(maxSelectCount)
                .minSelectNum(1)
                .selectionMode(PictureConfig.MULTIPLE)
                .selectionMedia(selectedMedia)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void submit() {
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort("标题未填写，请补充！");
            return;
        }
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("详细说明未填写，请补充！");
            return;
        }
        UploadBurstInfoParams params = new UploadBurstInfoParams();
        params.setTitle(title);
        params.setContent(content);
        List<String> files = new ArrayList<>();
        // A video excludes images: with videoPath set, only the video is sent. Otherwise each
        // image is sent as its compressed path when compression ran, or else as its original path.
        if (!TextUtils.isEmpty(videoPath)) {
            files.add(videoPath);
        } else {
            for (LocalMedia media : selectedMedia) {
                files.add(media.isCompressed() ? media.getCompressPath() : media.getPath());
            }
        }
        params.setFiles(files);
        // Phone and address are optional and stay unset when blank.
        if (!TextUtils.isEmpty(etPhone.getText().toString())) {
            params.setPhone(etPhone.getText().toString());
        }
        if (!TextUtils.isEmpty(tvLocation.getText().toString())) {
            params.setAddress(tvLocation.getText().toString());
        }
        // The presenter is created here if none was set, and start is called before each submit.
        if (presenter == null) {
            presenter = new BurstSubmitPresenter(this, this);
        }
        presenter.start();
        presenter.submitBurst(params);
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            // A new dialog is shown only if none is showing already; cancelling it stops the
            // presenter.
            loadingDialog = LoadingDialog2.show(this, "正在提交...", true, dialog -> presenter.stop());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // The picker returns a new list, so the field is replaced, and the adapter has to be
            // given the new list again below.
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            videoPath = null;
            for (LocalMedia media : selectedMedia) {
                // The last video in the selection wins; with none, videoPath stays null and the
                // images are shown.
                if (media.getMimeType() == PictureMimeType.ofVideo()) {
                    videoPath = media.getPath();
                }
            }
            if (videoPath != null) {
                mVideoLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                ImageLoader2.loadImage(2, this, mVideoImg, videoPath);
            } else {
                mVideoLayout.setVisibility(View.GONE);
                // An empty selection hides the grid instead of showing an empty one.
                recyclerView.setVisibility(selectedMedia.isEmpty() ? View.GONE : View.VISIBLE);
                mediaAdapter.setMedias(selectedMedia);
                mediaAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == LOCATION_REQUEST_CODE && data != null) {
            // The map page returns the chosen place in the "Location" extra.
            tvLocation.setText(data.getStringExtra("Location"));
        }
    }

    @Override
    public void handleSubmitBurstResult(CommonResponse commonResponse) {
        // The dialog is dismissed before the status is checked, so it closes on failure too; only
        // status 200 counts as success.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (commonResponse.status == 200) {
            ToastUtils.showShort(getResources().getString(R.string.submit_success));
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtils.showShort(commonResponse.msg);
        }
    }

    @Override
    public void handleError(boolean showError, String tag, int errorCode, String msg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastUtils.showShort(msg);
    }

    @Override
    public void setPresenter(BurstSubmitWrapper.Presenter presenter) {
        this.presenter = (BurstSubmitPresenter) presenter;
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog window from leaking when the activity is destroyed
        // during a submit.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
