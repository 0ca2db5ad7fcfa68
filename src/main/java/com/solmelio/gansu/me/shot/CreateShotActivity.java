/*
 * Lets a user compose a report with a title, detail text, optional phone number, a location chosen
 * on a map screen, and either up to nine images or one video, then uploads it through
 * UploadShotPresenter. initData sets up the title bar and runs initView, which sets the map
 * coordinate type, starts the location permission flow, adds text watchers and builds the image
 * grid. Media picked in the gallery come back through onActivityResult, which replaces
 * selectedMedia and sets videoPath when a video is among them. Submitting checks the text, then
 * video size, builds ShotSubmitParams and shows a loading dialog that handleSuccess or handleError
 * closes.
 */
package com.solmelio.gansu.me.shot;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.media.widget.PermissionDialog;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.ClickUtils;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.LoadingDialog2;
import com.solmelio.gansu.core.adapter.FullyGridLayoutManager;
import com.solmelio.gansu.core.adapter.PictureGridAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.PermissionUtils2;
import com.solmelio.gansu.dao.model.params.shot.ShotSubmitParams;
import com.solmelio.gansu.dao.presenter.shot.UploadShotPresenter;
import com.solmelio.gansu.dao.wrapper.shot.UploadShotWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.R2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CreateShotActivity extends BaseActivity<UploadShotPresenter> implements UploadShotWrapper.View {

    @BindView(R2.id.left_btn)
    ImageButton leftBtn;
    @BindView(R2.id.tv_send)
    TextView tvSend;

    @BindView(R2.id.et_title)
    EditText etTitle;
    @BindView(R2.id.clear_title)
    ImageView clearTitle;
    @BindView(R2.id.et_content)
    EditText etContent;
    @BindView(R2.id.tv_length)
    TextView tvLength;
    @BindView(R2.id.recycler)
    RecyclerView recyclerView;
    @BindView(R2.id.et_phone)
    EditText etPhone;
    @BindView(R2.id.clear_phone)
    ImageView clearPhone;
    @BindView(R2.id.tv_location)
    TextView tvLocation;
    @BindView(R2.id.img_video)
    ImageView mVideoImg;
    @BindView(R2.id.tv_video_layout)
    RelativeLayout mVideoLayout;

    private PictureGridAdapter mediaAdapter;

    /**
     * Preview theme for the image grid, assigned in initView before any item can be clicked.
     */
    private int themeStyle;
    private static final int PERMISSION_REQUEST_CODE = 0x10;
    private static final int UNUSED_REQUEST_CODE = 0x11;
    private static final int LOCATION_REQUEST_CODE = 0x12;
    /**
     * Current gallery selection. It is passed back to the picker as the preselection and read by
     * submitShot. onActivityResult replaces it with a new list, while the delete-video click
     * clears it in place.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Held so a second submit does not stack a second dialog, and so the callbacks and onDestroy
     * can dismiss it.
     */
    private Dialog loadingDialog;
    public static final String SUB_TYPE = "SUB_TYPE";
    public static final int SUB_TYPE_DEFAULT = 0;
    /**
     * Set only when the last gallery result held a video. When set, it takes priority over images
     * in submitShot.
     */
    private String videoPath;

    /**
     * Starts the screen as a plain launch with SUB_TYPE set to SUB_TYPE_DEFAULT. No result is
     * delivered back to the caller.
     */
    public static void startAction(Context context) {
        Intent in = new Intent(context, CreateShotActivity.class);
        in.putExtra(SUB_TYPE, SUB_TYPE_DEFAULT);
        context.startActivity(in);
    }

    /**
     * Starts the screen for a result with request code 0 and no SUB_TYPE extra.
     * setResult(RESULT_OK) in handleSuccess reaches only callers that used this overload.
     */
    public static void startAction(Activity activity) {
        Intent in = new Intent(activity, CreateShotActivity.class);
        activity.startActivityForResult(in, 0);
    }

    /**
     * Image picks allow up to nine and the grid adapter uses the same limit. Video picks allow a
     * single item.
     */
    private static final int MAX_IMAGE_COUNT = 9;
    private static final int MAX_VIDEO_COUNT = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_shot;
    }

    @Override
    protected void initData() {
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_close_black);
        // With 20dp converted to pixels, the close button gets 13dp left padding and 20dp on the
        // other sides, which enlarges its touch area without moving the icon much.
        int padding20 = ScreenUtils.dip2px(context, 20);
        leftBtn.setPadding(ScreenUtils.dip2px(context, 13), padding20, padding20, padding20);
        tvSend.setVisibility(View.VISIBLE);
        // The send label starts grey. updateSendState switches it to the active colour once title
        // and content are both filled.
        tvSend.setTextColor(ContextCompat.getColor(context, R.color.color_99));
        tvSend.setTextSize(18);
        tvSend.setText("提交");
        initView();
    }


    public void initView() {
        // The coordinate type is set before requestLocationPermission, because that flow can open
        // the map screen straight away once permission is granted.
        setMapCoordType();
        requestLocationPermission();
        themeStyle = R.style.picture_default_style;
        initListeners();
        initRecyclerView();
    }

    private PictureGridAdapter.OnAddPicClickListener addPicListener = new PictureGridAdapter.OnAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            openPictureSelector(PictureMimeType.ofImage(), MAX_IMAGE_COUNT, selectedMedia);
        }
    };


    private void initListeners() {
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit to the title re-evaluates the send button colour.
                updateSendState();

            }
        });

        etContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSendState();
                // 2000 is only shown as the denominator, for example "15/2000" after 15
                // characters. Nothing in this watcher enforces it.
                int length = 2000;
                tvLength.setText(String.format("%d/%d", s.length(), length));
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 发送按钮状态更新
     *
     * @return 标题和详细说明是否都已填写
     */
    private boolean updateSendState() {
        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            tvSend.setTextColor(getResources().getColor(R.color.color_99));
            return false;
        } else {
            tvSend.setTextColor(ContextCompat.getColor(activity, R.color.color_tit_22_dd));
            return true;
        }
    }

    @OnClick({R2.id.left_btn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.left_btn) {
            finish();
        }
    }

    @OnClick(R2.id.tv_send)
    void subBurst(View view) {
        // Title is checked before content, so when both are empty only the title warning is shown.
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
        hideKeyboard();
        // With no media the upload starts at once; otherwise any selected video must first pass
        // the size check.
        if (selectedMedia.size() == 0) {
            submitShot();
        } else {
            checkVideoSize();
        }
    }

    @OnClick(R2.id.clear_title)
    void clearTitle(View view) {
        etTitle.setText("");
    }

    @OnClick(R2.id.clear_phone)
    void clearPhone(View view) {
        etPhone.setText("");
    }

    @OnClick({R2.id.iv_del_video, R2.id.iv_play_video})
    void delVideo(View view) {
        // Deleting hides the video panel and drops both videoPath and the selection, so the next
        // submit sends no files.
        if (view.getId() == R.id.iv_del_video) {
            mVideoLayout.setVisibility(View.GONE);
            videoPath = null;
            selectedMedia.clear();
        } else if (view.getId() == R.id.iv_play_video) {
            PictureSelector.create(this).externalPictureVideo(videoPath);
        }
    }

    @OnClick(R2.id.tv_location)
    void getLocation() {
        // The fast-click guard keeps a double tap from opening the map screen twice.
        if (!ClickUtils.isFastClick()) {
            ARouter.getInstance().build("/me/MapActivity")
                    .navigation(this, LOCATION_REQUEST_CODE);
        }
    }

    /**
     * 软键盘隐藏
     */
    private void hideKeyboard() {
        View localView = getCurrentFocus();
        if (localView != null) {
            InputMethodManager imm = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(localView.getWindowToken(), 0);
        }
    }

    /**
     * 设置地图的坐标系
     */
    private void setMapCoordType() {
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    private void requestLocationPermission() {
        // The confirm dialog comes first; the system permission request runs only after the user
        // presses OK there. Granting opens the map screen, whose result lands in onActivityResult
        // under LOCATION_REQUEST_CODE. Denial or cancel leaves the location empty.
        requestPerssion(new PermissionDialog.OnPermissionClickListener() {
            @Override
            public void onOk() {
                PermissionUtils2.requestPermissionsFromActivity(CreateShotActivity.this, "定位",
                        new PermissionUtils2.PermissionCallback() {
                            @Override
                            public void permissionGranted() {
                                // 权限授予后的操作
                                ARouter.getInstance().build("/me/MapActivity")
                                        .navigation(CreateShotActivity.this, LOCATION_REQUEST_CODE);
                            }

                            @Override
                            public void onSettingsClick() {
                            }

                            @Override
                            public void permissionDenied(boolean showRationale) {
                            }
                        }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);

            }

            @Override
            public void onCancle() {

            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);

    }

    private void initRecyclerView() {
        // A three-column grid that stays hidden until onActivityResult receives images.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // The adapter gets the same list instance as selectedMedia, so in-place changes to the
        // field show up in the grid until onActivityResult assigns a new list and passes it with
        // setMedias.
        mediaAdapter = new PictureGridAdapter(this, null);
        mediaAdapter.setMedias(selectedMedia);
        mediaAdapter.setMaxSelectNum(MAX_IMAGE_COUNT);
        recyclerView.setAdapter(mediaAdapter);
        recyclerView.setVisibility(View.GONE);
        mediaAdapter.setItemClickListener((position, view) -> {
            // The item's picture type selects the preview: images open the gallery preview at that
            // position, while video and audio open their player on the file path.
            if (selectedMedia.size() > 0) {
                LocalMedia media = selectedMedia.get(position);
                int mimeType = PictureMimeType.pictureToVideo(media.getPictureType());
                switch (mimeType) {
                    case PictureConfig.TYPE_IMAGE:
                        // 预览图片
                        PictureSelector.create(this).themeStyle(themeStyle).openExternalPreview(position, selectedMedia);
                        break;
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        PictureSelector.create(this).externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        // 预览音频
                        PictureSelector.create(this).externalPictureAudio(media.getPath());
                        break;
                    default:
                        break;
                }
            }
        });
        RxPermissions permissions = new RxPermissions(this);
        // With storage permission granted, the picker's cache directory is emptied when the screen
        // opens, removing files left from earlier picks. Refusal only shows a toast.
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(CreateShotActivity.this);

                        } else {
                            Toast.makeText(CreateShotActivity.this,
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private void showVideoCover(String path) {
        ImageLoader2.loadImage(2, this, mVideoImg, path);
    }

    @OnClick(R2.id.btn_photos)
    void chooseImg() {
        openPictureSelector(PictureMimeType.ofImage(), MAX_IMAGE_COUNT, selectedMedia);
    }

    @OnClick(R2.id.btn_video)
    void chooseVideo() {
        openPictureSelector(PictureMimeType.ofVideo(), MAX_VIDEO_COUNT, selectedMedia);
    }

    /**
     * 开启选择
     *
     * @param mimeType       媒体类型
     * @param maxSelectCount 最大可选数量
     * @param selectedData   已选择的
     */
    private void openPictureSelector(int mimeType, int maxSelectCount, List<LocalMedia> selectedData) {
        // The result comes back in onActivityResult under PictureConfig.CHOOSE_REQUEST.
        // selectedData preselects what the user already chose, and compress(true) is what makes
        // isCompressed and getCompressPath available to submitShot.
        PictureSelector.create(this)
                .openGallery(mimeType)
                .theme(R.style.picture_white_style)
                .maxSelectNum(maxSelectCount)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .selectionMedia(selectedData)
                .previewEggs(true)
                .minimumCompressSize(1000)
                .recordVideoSecond(60)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode == RESULT_OK) {
                    // The new result replaces the whole selection, and the video panel is reset
                    // first, so a fresh image pick clears any earlier video.
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    videoPath = null;
                    mVideoLayout.setVisibility(View.GONE);
                    // For each image in the result the grid is shown and refreshed. When a video
                    // is found, the panel shows the path of the first selected item, which is the
                    // video whenever only one video was picked.
                    if (!selectedMedia.isEmpty()) {
                        for (LocalMedia media : selectedMedia) {
                            if (media.getMimeType() == PictureMimeType.ofImage()) {// 图片
                                recyclerView.setVisibility(View.VISIBLE);
                                mediaAdapter.setMedias(selectedMedia);
                                mediaAdapter.notifyDataSetChanged();
                            } else if (media.getMimeType() == PictureMimeType.ofVideo()) {// 视频
                                mVideoLayout.setVisibility(View.VISIBLE);
                                videoPath = selectedMedia.get(0).getPath();
                                showVideoCover(videoPath);
                            }
                        }
                    }
                }
                break;
            case LOCATION_REQUEST_CODE:
                // The map screen returns the chosen place under the "Location" extra. submitShot
                // sends it as the address when it is non-empty.
                if (resultCode == RESULT_OK) {
                    if (tvLocation != null) {
                        tvLocation.setText(data.getStringExtra("Location"));
                    }
                }
                break;
        }
    }

    private void checkVideoSize() {
        boolean isOverHint = false;
        // Only existing regular files of video type are measured; images and missing paths pass.
        // 1024 * 1024 * 50 is 52,428,800 bytes, so a video of that exact size passes and one byte
        // more blocks submission.
        for (int i = 0; i < selectedMedia.size(); i++) {
            File file = new File(selectedMedia.get(i).getPath());
            if (file.exists() && file.isFile()) {
                if (PictureMimeType.isVideo(selectedMedia.get(i).getPictureType())) {//视频
                    if (file.length() > 1024 * 1024 * 50) {
                        ToastUtils.showShort("视频文件已超过50M,请重新选择");
                        isOverHint = true;
                        break;
                    }
                }
            }
        }
        if (isOverHint) {
            return;
        }
        submitShot();
    }

    private void submitShot() {
        ShotSubmitParams shotSubmitParams = new ShotSubmitParams();
        List<String> files = new ArrayList<>();
        // A video sends only its own path, and any images are ignored. Otherwise each image adds
        // its compressed path if it was compressed, else its original path. setFiles is called
        // only when at least one file was added.
        if (!TextUtils.isEmpty(videoPath)) {
            if (files.size() <= 0) {
                files.add(videoPath);
                shotSubmitParams.setFiles(files);
            }
        } else {
            for (LocalMedia media : selectedMedia) {
                if (media.isCompressed()) {
                    files.add(media.getCompressPath());
                } else {
                    files.add(media.getPath());
                }
            }
            if (files.size() > 0) {
                shotSubmitParams.setFiles(files);
            }
        }
        // Phone and address are set only when non-empty, while title and content are sent as
        // typed, without trimming.
        if (!TextUtils.isEmpty(etPhone.getText().toString())) {
            shotSubmitParams.setPhone(etPhone.getText().toString());
        }
        shotSubmitParams.setTitle(etTitle.getText().toString());
        shotSubmitParams.setContent(etContent.getText().toString());
        if (!TextUtils.isEmpty(tvLocation.getText().toString())) {
            shotSubmitParams.setAddress(tvLocation.getText().toString());
        }
        // The presenter is created here if none was injected, and start() runs before each upload.
        if (presenter == null) {
            presenter = new UploadShotPresenter(this, this);
        }
        presenter.start();
        presenter.uploadShot(shotSubmitParams);
        // If a dialog is already showing it is reused. Otherwise a new one opens, and cancelling
        // it stops the presenter.
        if (loadingDialog != null && loadingDialog.isShowing()) {
        } else {
            loadingDialog = LoadingDialog2.show(this, "正在提交...", true, dialog -> presenter.stop());
        }
    }

    @Override
    public void setPresenter(UploadShotWrapper.Presenter presenter) {
        // The cast requires that the presenter handed in is an UploadShotPresenter.
        this.presenter = (UploadShotPresenter) presenter;
    }

    @Override
    public void handleError(boolean showError, String tag, int errorCode, String msg) {
        // The server or network message is shown as is, and the dialog is closed so the user can
        // edit and submit again.
        ToastUtils.showShort(msg);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void handleSuccess(CommonResponse data) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Only status 200 counts as success: it reports the result to the caller and closes the
        // screen. Any other status closes the dialog and leaves the form open with no message.
        if (data.status == 200) {
            ToastUtils.showShort(getResources().getString(R.string.submit_success));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity goes, so it does not outlive the activity's
        // window.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes, and empty result arrays, are ignored.
        if (PERMISSION_REQUEST_CODE != requestCode || grantResults.length < 1) {
            return;
        }
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        }
        if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
        }
        if (grantResults[2] == PackageManager.PERMISSION_GRANTED) {
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
