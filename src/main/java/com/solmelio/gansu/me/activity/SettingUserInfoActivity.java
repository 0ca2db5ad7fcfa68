/*
 * Lets the user set a nickname and an avatar for a UserInfoBean passed in the "user_info" intent
 * extra; without that extra the screen closes at once. Tapping the avatar opens an image picker.
 * The chosen image comes back through onActivityResult, is uploaded through the presenter, and the
 * returned URL is loaded into the avatar view. The finish button sends the trimmed nickname
 * through the presenter; on success the screen posts a RegisterSuccessEvent with the user's phone
 * and closes. A loading dialog covers each request, and dismissing it stops the presenter.
 * Destroying the screen clears the user info saved in UserManager.
 */
package com.solmelio.gansu.me.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.LoadingDialog2;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.events.RegisterSuccessEvent;
import com.solmelio.gansu.dao.model.params.user.ModifyUserInfoParams;
import com.solmelio.gansu.dao.model.params.user.UploadHeadImgParams;
import com.solmelio.gansu.dao.model.response.user.UploadHeadImgResult;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.dao.presenter.user.ModifyUserInfoPresenter;
import com.solmelio.gansu.dao.wrapper.user.ModifyUserInfoWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.R2;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置昵称、头像页面
 */
@Route(path = "/me/activity/SettingUserInfoActivity")
public class SettingUserInfoActivity extends BaseActivity<ModifyUserInfoPresenter>
        implements ModifyUserInfoWrapper.View {
    /**
     * These four views are assigned by SettingUserInfoActivity_ViewBinding, which also sends
     * clicks on all four to onViewClicked.
     */
    @BindView(R2.id.right_btn)
    ImageButton rightBtn;
    @BindView(R2.id.iv_avatar)
    ImageView avatarIv;
    @BindView(R2.id.et_nickname)
    EditText nicknameEt;
    @BindView(R2.id.btn_finish)
    Button finishBtn;
    /**
     * This is refreshed with the trimmed text after every edit. submitNickname reads the EditText
     * directly rather than this field.
     */
    private String nickname;
    /**
     * This holds the URL returned by the last successful avatar upload; it is used to show the new
     * avatar.
     */
    private String avatarUrl;
    /**
     * This comes from the intent. submitNickname writes the new username into it, and
     * handleModifyUserInfoResult reads its phone, so both rely on the null check in initData.
     */
    private UserInfoBean userInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_user_info;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        showCloseButton();
        userInfo = getIntent().getParcelableExtra("user_info");
        // Returning here skips the text watcher and button styling, so a screen without user info
        // never submits anything.
        if (userInfo == null) {
            finish();
            return;
        }
        nicknameEt.addTextChangedListener(nicknameWatcher);
        finishBtn.setEnabled(true);
        // The cast requires the button's background to be a GradientDrawable; any other drawable
        // throws ClassCastException. The fill color is parsed from the theme's personal
        // login-button color.
        GradientDrawable drawable = (GradientDrawable) finishBtn.getBackground();
        drawable.setColor(ColorUtils.parseColor(AppThemeInstance.getInstance().getAppTheme().getStyle()
                .getPersonal().getLoginBtn()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the picker's request code is handled. A cancelled pick or
        // any other request is ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> resultList = PictureSelector.obtainMultipleResult(data);
            // Only the first item is used, since the picker allows one selection. The compressed
            // path is uploaded because the picker runs with compression on.
            if (!resultList.isEmpty() && resultList.get(0).getMimeType() == PictureMimeType.ofImage()) {
                // 上传头像
                uploadAvatar(resultList.get(0).getCompressPath());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // This runs on every destroy: after a successful submit, after the close button, or when
        // user info was missing.
        super.onDestroy();
        // 清除缓存的用户信息
        UserManager.getInstance().saveUserInfo(null);
    }

    @OnClick({R2.id.right_btn, R2.id.iv_avatar, R2.id.et_nickname, R2.id.btn_finish})
    public void onViewClicked(View view) {
        // Ids are compared with R.id even though they are bound through R2.id. A tap on the
        // nickname field matches no branch and does nothing.
        int i = view.getId();
        if (i == R.id.right_btn) {
            finish();
        } else if (i == R.id.iv_avatar) {
            openImagePicker();
        } else if (i == R.id.btn_finish) {
            submitNickname();
        }
    }

    @Override
    public void handleError(boolean showReload, String hintMsg, int errType, String requestApi) {
        // The loading dialog is dismissed and the toast shows the message. The presenter passes
        // the request name as hintMsg and the message as requestApi.
        LoadingDialog2.dismiss();
        ToastUtils.showShort(requestApi);
    }

    @Override
    public void handleLoginOutResult(CommonResponse result) {

    }

    @Override
    public void handleModifyUserInfoResult(CommonResponse result, ModifyUserInfoParams userInfoParams) {
        // On success the dialog is dismissed, the event carries the phone from userInfo, and the
        // screen closes. onDestroy then clears the saved user info.
        LoadingDialog2.dismiss();
        ToastUtils.showShort("设置成功");
        // 发送注册成功事件
        EventBus.getDefault().post(new RegisterSuccessEvent(userInfo.getPhone()));
        finish();
    }

    @Override
    public void handleSendCodeResult(CommonResponse result) {

    }

    @Override
    public void handleUploadHeadImgResult(UploadHeadImgResult result) {
        // The returned URL is stored and loaded into avatarIv. It is not part of the nickname
        // request built in submitNickname.
        LoadingDialog2.dismiss();
        ToastUtils.showShort("上传成功");
        avatarUrl = result.getUrl();
        ImageLoader2.loadImage(3, context, avatarIv, avatarUrl);
    }

    /**
     * 设置右上角为关闭按钮
     */
    private void showCloseButton() {
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_close_black);
    }

    /**
     * Only afterTextChanged does work; it keeps nickname in step with the trimmed field text.
     */
    TextWatcher nicknameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            nickname = nicknameEt.getText().toString().trim();
        }
    };

    /**
     * 完成设置昵称
     */
    private void submitNickname() {
        // The trimmed text must be non-empty. For example, "  " trims to "", so the method returns
        // before any request is made or any dialog is shown.
        if (!TextUtils.isEmpty(nicknameEt.getText().toString().trim())) {
            this.userInfo.setUsername(nicknameEt.getText().toString().trim());
            ModifyUserInfoParams userInfoParams = new ModifyUserInfoParams();
            userInfoParams.setUserName(userInfo.getUsername());
            presenter.modifyUserInfo(userInfoParams);
        } else {
            return;
        }
        // The dialog opens after the request has started. Whenever it is dismissed, the listener
        // stops the presenter if one is set.
        LoadingDialog2.show(this, "正在提交...", false, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (presenter != null) {
                    presenter.stop();
                }
            }
        });
    }

    private void openImagePicker() {
        // The picker is set up for a single image from the gallery or camera, cropped to 200 by
        // 200 under a circular dimmed layer and then compressed. Its result arrives in
        // onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(SettingUserInfoActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(true)
                .cropWH(200, 200)
                .circleDimmedLayer(true)
                .showCropFrame(false)// 是否显示裁剪框 true or false
                .showCropGrid(false)// 是否显示裁剪框网格 true or false
                .isDragFrame(true)// 裁剪框是否可拖拽 true or false
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .isGif(false)// 是否显示gif图片 true or false
                .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .recordVideoSecond(10)// 视频录制秒数 int
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * 上传头像
     */
    private void uploadAvatar(String filePath) {
        UploadHeadImgParams uploadHeadImgParams = new UploadHeadImgParams();
        File icon = new File(filePath);
        uploadHeadImgParams.setFile(icon);
        // The file type is the text after the last dot: "/a/b.jpg" gives "jpg". With no dot,
        // lastIndexOf returns -1, so the substring starts at 0 and yields the whole path.
        String fileType = filePath.substring(filePath.lastIndexOf(".") + 1);
        uploadHeadImgParams.setFileType(fileType);
        // As with the nickname, the request starts first and the cancellable-by-dismiss dialog
        // follows.
        presenter.uploadHeadImg(uploadHeadImgParams);
        LoadingDialog2.show(this, "正在上传头像...", false, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (presenter != null) {
                    presenter.stop();
                }
            }
        });
    }

    private void reserved() {

    }

    @Override
    public void setPresenter(ModifyUserInfoWrapper.Presenter presenter) {
        // The cast means any Presenter that is not a ModifyUserInfoPresenter throws
        // ClassCastException here.
        this.presenter = (ModifyUserInfoPresenter) presenter;
    }
}
