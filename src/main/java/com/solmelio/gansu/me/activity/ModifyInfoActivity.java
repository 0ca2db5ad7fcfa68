/*
 * Shows the signed-in user's profile (avatar, nickname, sex, masked phone, password row and audit
 * warnings) and lets the user edit each field or log out. Each edit starts from a click routed
 * through onViewClicked, opens a dialog, picker or another route, then goes to the presenter. Its
 * handle callbacks update the shared userInfo, store it through UserManager and post EventBus
 * events so other screens refresh. userInfo is reloaded from UserManager by refreshUserInfo on
 * every onResume, and the EventBus registration made in initData is dropped in onDestroy. Logout
 * and a password change both end with the stored user cleared and a move to a login screen.
 */
package com.solmelio.gansu.me.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.g.gysdk.GYManager;
import com.g.gysdk.GYResponse;
import com.g.gysdk.GyCallBack;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.CommonDialogFragment;
import com.solmelio.gansu.common.widget.CustomDialog;
import com.solmelio.gansu.common.widget.LoadingDialog2;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.navigation.FinishOnArrivalCallback;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.user.LoginOutLogic;
import com.solmelio.gansu.dao.logic.user.SendCodeLogic;
import com.solmelio.gansu.dao.model.events.LoginSuccessEvent;
import com.solmelio.gansu.dao.model.events.LoginSuccessWithPhoneEvent;
import com.solmelio.gansu.dao.model.events.ModifyPhoneEvent;
import com.solmelio.gansu.dao.model.events.ModifyPwdEvent;
import com.solmelio.gansu.dao.model.events.ModifyUserInfoEvent;
import com.solmelio.gansu.dao.model.params.user.ModifyUserInfoParams;
import com.solmelio.gansu.dao.model.params.user.SendCodeParams;
import com.solmelio.gansu.dao.model.params.user.UploadHeadImgParams;
import com.solmelio.gansu.dao.model.response.config.PersonalFont;
import com.solmelio.gansu.dao.model.response.user.UploadHeadImgResult;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.dao.presenter.user.ModifyUserInfoPresenter;
import com.solmelio.gansu.dao.wrapper.user.ModifyUserInfoWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.R2;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Description: 修改基本信息
 */
@Route(path = "/me/ModifyInfoActivity")
public class ModifyInfoActivity extends BaseActivity<ModifyUserInfoPresenter> implements ModifyUserInfoWrapper.View, View.OnClickListener {

    @BindView(R2.id.left_btn)
    ImageButton leftBtn;//返回按钮
    @BindView(R2.id.title_tv)
    TextView titleTv;
    @BindView(R2.id.my_head)
    ImageView my_head;
    @BindView(R2.id.tv_nick)
    TextView userNick;
    @BindView(R2.id.tv_sex)
    TextView tv_sex;
    @BindView(R2.id.tv_bind)
    TextView tv_bind;//绑定手机号
    @BindView(R2.id.tv_modify_pwd)
    TextView modify_pwd;
    @BindView(R2.id.tv_modify_pwd_title)
    TextView tvModifyPwdTitle;
    @BindView(R2.id.btn_logout)
    Button btn_logout; //退出按钮
    @BindView(R2.id.tv_warning)
    TextView tvWarning;


    /**
     * Profile being edited. It is loaded from UserManager in refreshUserInfo, which onResume
     * calls, and the edit handlers change it in place before saving it back.
     */
    private UserInfoBean userInfo;
    /**
     * Labels indexed by the sex code the sex dialog stores: index 0, 1 and 2 go with setSex(0),
     * setSex(1) and setSex(2).
     */
    private static final String[] genderLabels = {"保密", "男", "女"};
    /**
     * A new rename dialog is built on each showRenameDialog call, while the sex dialog below is
     * built once and reused.
     */
    private CommonDialogFragment nickDialog;
    private CommonDialogFragment sexDialog;
    /**
     * Only one prompt dialog is kept; showCommonDialog dismisses the old one before replacing this
     * reference.
     */
    private CommonDialogFragment commonDialog;
    /**
     * Buttons of the sex dialog, set in initSexView; their clicks reach onClick because this
     * activity is their listener.
     */
    private Button lineOneBtn;
    private Button lineTwoBtn;
    private Button lineThreeBtn;

    @Override
    public void setPresenter(ModifyUserInfoWrapper.Presenter presenter) {
        // The cast requires the presenter passed in to be a ModifyUserInfoPresenter; any other
        // implementation throws ClassCastException.
        this.presenter = (ModifyUserInfoPresenter) presenter;
    }

    /**
     * Wires the inflated rename dialog: a clear icon shown only while text exists, a cancel
     * button, and a confirm button that validates the name and sends it.
     */
    private void initRenameView(View v) {
        final EditText name = v.findViewById(R.id.name);
        final ImageView clear = v.findViewById(R.id.clear);

        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Hides the clear icon with GONE once the field is empty, for example right after
                // the clear icon itself empties it.
                clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        clear.setOnClickListener(v1 -> name.setText(""));
        v.findViewById(R.id.cancel).setOnClickListener(v1 -> {
            nickDialog.currentDialog().dismiss();
        });
        // Three outcomes: empty input shows a toast and keeps the dialog open, a name equal to the
        // current trimmed name shows a prompt and also keeps it open, and anything else is sent.
        v.findViewById(R.id.confirm).setOnClickListener(v1 -> {
            String nickName = StringUtils2.getText(name);
            if (TextUtils.isEmpty(nickName)) {
                ToastUtils.showShortRes(R.string.me_change_nick_name);
            } else if (TextUtils.equals(nickName, userInfo.getUsername().trim())) {
                showCommonDialog(getString(R.string.string_nick_name_chang_prompt));
            } else {
                // The label and userInfo change before the request returns;
                // handleModifyUserInfoResult then sets the name audit code and stores userInfo.
                userNick.setText(nickName);
                userInfo.setUsername(nickName);
                ModifyUserInfoParams params = new ModifyUserInfoParams();
                params.setUserName(nickName);
                presenter.modifyUserInfo(params);
                nickDialog.dismissDialog();
            }
        });
    }

    /**
     * The password field is used as a flag: exactly "1" means a password exists, and null or any
     * other value counts as none.
     */
    private boolean hasPassword() {
        return TextUtils.equals(userInfo.getPassword(), "1");
    }

    /**
     * Fills the three buttons from genderLabels in index order, so button one maps to code 0, two
     * to 1 and three to 2, matching onClick.
     */
    private void initSexView(View v) {
        lineOneBtn = v.findViewById(R.id.line_one);
        lineTwoBtn = v.findViewById(R.id.line_two);
        lineThreeBtn = v.findViewById(R.id.line_three);

        lineOneBtn.setText(genderLabels[0]);
        lineTwoBtn.setText(genderLabels[1]);
        lineThreeBtn.setText(genderLabels[2]);

        lineOneBtn.setOnClickListener(this);
        lineTwoBtn.setOnClickListener(this);
        lineThreeBtn.setOnClickListener(this);
        v.findViewById(R.id.btnCancel).setOnClickListener(this);
    }

    /**
     * Builds a fresh dialog each time, so initRenameView runs against a new view and nickDialog
     * always points at the one on screen.
     */
    private void showRenameDialog() {
        nickDialog = new CommonDialogFragment.Builder()
                .setLayoutId(R.layout.pop_rename)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create(view -> {
                    initRenameView(view);
                });
        nickDialog.showDialog(getSupportFragmentManager());
    }

    private void initView() {
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.me_modify_info);
        leftBtn.setVisibility(View.VISIBLE);
        // Only the logout colour is set here; the profile values are filled later by
        // refreshUserInfo.
        applyLogoutButtonStyle();
    }


    /**
     * Re-reads the stored user and redraws every profile row, so changes made on other screens
     * appear when this one resumes.
     */
    private void refreshUserInfo() {
        userInfo = UserManager.getInstance().getUserInfo();
        // With no head image URL the view keeps whatever it already shows; no placeholder is
        // forced.
        if (!TextUtils.isEmpty(userInfo.getHeadimg())) {
            ImageLoader2.loadImageSized(3,
                    this,
                    my_head,
                    userInfo.getHeadimg(),
                    R.drawable.ic_circle_replace,
                    R.drawable.ic_circle_replace);
        }
        userNick.setText(userInfo.getUsername());
        tv_sex.setText(userInfo.getSexStr());
        // Only an 11-character phone is masked and shown, e.g. 13812345678 becomes 138****5678;
        // any other length leaves the row text unchanged.
        if (!TextUtils.isEmpty(userInfo.getPhone()) && userInfo.getPhone().length() == 11) {
            // 隐藏手机号中间四位
            String phoneNo = userInfo.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            tv_bind.setText(phoneNo);
        }
        // Same "1" flag test as hasPassword: with a password the row reads as modify, otherwise as
        // set.
        tvModifyPwdTitle.setText(TextUtils.equals(userInfo.getPassword(), "1") ? getString(R.string.me_modify_password) : getString(R.string.me_setting_password));

        // Audit code 3 on the head image, on the name, or on both selects one of three warnings,
        // and any other combination hides the warning. Uploading a head image or renaming sets the
        // matching code to 1, which clears that part of the warning on the next refresh.
        if (userInfo.getAuditNotReason().getHeadimg() == 3 && userInfo.getAuditNotReason().getUsername() == 3) {
            tvWarning.setVisibility(View.VISIBLE);
            tvWarning.setText(getString(R.string.string_head_name_warning));
        } else if (userInfo.getAuditNotReason().getHeadimg() == 3) {
            tvWarning.setVisibility(View.VISIBLE);
            tvWarning.setText(getString(R.string.string_head_warning));
        } else if (userInfo.getAuditNotReason().getUsername() == 3) {
            tvWarning.setVisibility(View.VISIBLE);
            tvWarning.setText(getString(R.string.string_name_warning));
        } else {
            tvWarning.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the whole profile as converted by UserInfoBean, not just the changed field; the sex
     * choices use this.
     */
    private void saveUserInfo() {
        presenter.modifyUserInfo(userInfo.convert2ModifyUserInfo());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_info;
    }

    @Override
    protected void initData() {
        // Guarded because registering the same subscriber twice makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ARouter.getInstance().inject(this);
        initView();
    }

    private void openPictureSelector() {
        // Opens the gallery for one image, cropped square with a circular mask and compressed; the
        // choice comes back in onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)//主题样式(不设置为默认样式) 也可参考demo values/styles下 例如：R.style.picture.white.style
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 ture or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(true)// 是否裁剪 true or false
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .cropWH(200, 200)// 裁剪宽高比，设置如果大于图片本身宽高则无效
                .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .isGif(false)// 是否显示gif图片 true or false
                .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .recordVideoSecond(10)//视频秒数录制 int
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Starts from the fixed red hex and switches to the theme's logout colour when the personal
     * style supplies a non-empty one.
     */
    private void applyLogoutButtonStyle() {
        String logoutBtnColor = "#f54d42";
        PersonalFont personalFont = AppThemeInstance.getInstance().getAppTheme().getStyle().getPersonal();
        if (personalFont != null && !TextUtils.isEmpty(personalFont.getLogoutBtn())) {
            logoutBtnColor = personalFont.getLogoutBtn();
        }
        // Requires the button background in the layout to be a GradientDrawable; the cast fails
        // otherwise.
        GradientDrawable drawable = (GradientDrawable) btn_logout.getBackground();
        drawable.setColor(ColorUtils.parseColor(logoutBtnColor));
    }

    /**
     * Shown when the user has no password and no bound phone; confirming opens the bind-phone
     * route the same way the phone row does.
     */
    private void showBindPhoneDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        CustomDialog dialog = builder.create();
        builder.setLayout(R.layout.dialog_change_pass_prompt);
        builder.setText(R.id.title, getString(R.string.string_please_bind_first));
        builder.setOnClickListener(R.id.tv_confirm, v -> {
            Bundle bundle = new Bundle();
            // BIND_PHONE is true when userInfo already holds a phone, false otherwise.
            bundle.putBoolean("BIND_PHONE", !TextUtils.isEmpty(userInfo.getPhone()));
            NavigationUtils.navigateWithBundle("/me/bindPhone", bundle);
            dialog.dismissDialog();
        });
        builder.setOnClickListener(R.id.tv_cancel, v -> dialog.dismissDialog());
        dialog.showDialog(getSupportFragmentManager());
    }

    private void showCommonDialog(String title) {
        // Closing the previous prompt first keeps two prompts from stacking, since this field is
        // overwritten next.
        if (commonDialog != null && commonDialog.isAdded()) {
            commonDialog.dismissDialog();
        }
        commonDialog = new CommonDialogFragment.Builder()
                .setLayoutId(R.layout.pop_common)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create(view -> {
                    TextView tvTitle = view.findViewById(R.id.tv_title);
                    TextView tvConfirm = view.findViewById(R.id.tv_ok);
                    // The lambda reads the field at click time, so it dismisses the dialog
                    // assigned just above.
                    tvConfirm.setOnClickListener(v -> commonDialog.dismissDialog());
                    tvTitle.setText(title);
                });
        commonDialog.showDialog(getSupportFragmentManager());
    }

    /**
     * Used when the user has no password but has a bound phone. It asks before sending a code to
     * that phone, and a successful send continues in handleSendCodeResult.
     */
    private void showChangePwdDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        CustomDialog dialog = builder.create();
        builder.setLayout(R.layout.dialog_change_pass_prompt);

        builder.setText(R.id.title, getString(R.string.string_change_pass_prompt_title));
        builder.setText(R.id.tv_cancel, getString(R.string.cancel));
        builder.setText(R.id.tv_confirm, getString(R.string.confirm));
        // The body is prefix, masked phone and suffix joined; the regex only masks digits matching
        // a 3+4+4 run, so an unusual value shows unmasked.
        builder.setText(R.id.content, String.format("%s%s%s", getString(R.string.string_to_phone), userInfo.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"), getString(R.string.me_send_validate_code)));
        builder.setVisibility(R.id.content, View.VISIBLE);
        builder.setOnClickListener(R.id.tv_confirm, v -> {
            SendCodeParams sendCodeParams = new SendCodeParams();
            sendCodeParams.setPhone(userInfo.getPhone());
            presenter.sendCode(sendCodeParams);
            dialog.dismissDialog();
        });

        builder.setOnClickListener(R.id.tv_cancel, v -> dialog.dismissDialog());
        dialog.showDialog(getSupportFragmentManager());
    }

    /**
     * Creates the sex dialog once and reuses it; the visibility check keeps a second click from
     * showing it again while it is up.
     */
    private void showSexDialog() {
        if (sexDialog == null) {
            sexDialog = new CommonDialogFragment.Builder()
                    .setLayoutId(R.layout.bottom_choose_image_dialog_layout)
                    .setCanceledOnTouchOutside(true)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimationStyle(R.style.ActionSheetDialogAnimation)
                    .setCancelable(true)
                    .create(view -> {
                        initSexView(view);
                    });
        }
        if (!sexDialog.isVisible()) {
            sexDialog.showDialog(getSupportFragmentManager());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, and only the picker's request code is handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first item is used, and only when it is an image; its cropped path
                    // is what gets uploaded.
                    if (!selectList.isEmpty() && selectList.get(0).getMimeType() == PictureMimeType.ofImage()) {
                        String cutImagePath = selectList.get(0).getCutPath();
                        uploadHeadImg(cutImagePath);
                    }
                    break;
            }
        }
    }

    /**
     * Builds the upload request from the file and its extension, then shows a cancellable loading
     * dialog whose cancel callback calls presenter.stop().
     */
    private void uploadHeadImg(String imgPath) {
        UploadHeadImgParams params = new UploadHeadImgParams();
        params.setFile(new File(imgPath));
        // The extension is the text after the last dot, e.g. "/x/crop.jpg" gives "jpg"; with no
        // dot lastIndexOf returns -1, so the whole path is used.
        params.setFileType(imgPath.substring(imgPath.lastIndexOf(".") + 1));

        // The request starts before the loading dialog appears; handleUploadHeadImgResult or
        // handleError hides it.
        presenter.uploadHeadImg(params);

        LoadingDialog2.showLoading(this, "正在上传头像...", true, dialog -> {
            if (presenter != null) {
                presenter.stop();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Starts this screen with a plain Intent rather than through the ARouter route declared on the
     * class.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, ModifyInfoActivity.class);
        context.startActivity(intent);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R2.id.left_btn, R2.id.rl_head, R2.id.rl_nick, R2.id.rl_sex, R2.id.rl_bind, R2.id.rl_modify_pwd, R2.id.btn_logout})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            onBackPressed();
        } else if (id == R.id.rl_head) {
            openPictureSelector();
        } else if (id == R.id.rl_nick) {
            showRenameDialog();
        } else if (id == R.id.rl_sex) {
            showSexDialog();
        } else if (id == R.id.rl_bind) {
            Bundle bundle = new Bundle();
            // Same bundle as showBindPhoneDialog: BIND_PHONE is true when a phone is already
            // stored.
            bundle.putBoolean("BIND_PHONE", !TextUtils.isEmpty(userInfo.getPhone()));
            NavigationUtils.navigateWithBundle("/me/bindPhone", bundle);
        } else if (id == R.id.rl_modify_pwd) {
            //没有密码的情况
            if (!hasPassword()) {
                //判断是否绑定手机号
                if (UserManager.getInstance().isBindPhone()) {
                    // A bound phone lets the user set a password after a code is sent to it;
                    // without one the user is asked to bind first.
                    showChangePwdDialog();
                } else {
                    //未绑定提示
                    showBindPhoneDialog();
                }
            } else {
                // Users who already have a password go straight to the change-password route; the
                // dialogs above cover only the no-password cases.
                NavigationUtils.navigate("/me/ModifyPwdActivity");
            }
        } else if (id == R.id.btn_logout) {
            //退出
            LoadingDialog2.showLoading(this, "正在退出", true, dialog -> {
            });
            // If the pre-login result is no longer valid, ePreLogin is started with 5000 and
            // callbacks that do nothing, so its outcome does not affect the logout below.
            boolean isPreLoginResultValid = GYManager.getInstance().isPreLoginResultValid();
            if (!isPreLoginResultValid) {
                GYManager.getInstance().ePreLogin(5000, new GyCallBack() {
                    @Override
                    public void onSuccess(GYResponse gyResponse) {
                    }

                    @Override
                    public void onFailed(GYResponse gyResponse) {

                    }
                });
            }
            // The result arrives in handleLoginOutResult; a failure goes to handleError, which
            // clears the session locally in the same way.
            presenter.requestLoginOut();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in initData so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onModifyPwd(ModifyPwdEvent event) {
        // Clears the stored user, opens the phone login route and finishes this screen once that
        // route arrives, then posts LoginSuccessEvent(2), the same event logout posts.
        UserManager.getInstance().saveUserInfo(null);
        ARouter.getInstance()
                .build("/me/loginByPhone")
                .navigation(ModifyInfoActivity.this, new FinishOnArrivalCallback(ModifyInfoActivity.this));
        EventBus.getDefault().post(new LoginSuccessEvent(2));
    }

    @Subscribe
    public void onModifyPhoneNum(ModifyPhoneEvent event) {
        // Stores a new non-empty phone number from the event and redraws, which re-masks the phone
        // row; null events or empty numbers are ignored.
        if (event != null && !TextUtils.isEmpty(event.getPhoneNum())) {
            userInfo.setPhone(event.getPhoneNum());
            UserManager.getInstance().saveUserInfo(userInfo);
            refreshUserInfo();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void clearCookies(Context context) {
        // Turns cookie acceptance on, then removes session cookies and all cookies from the SDK
        // cookie store; both logout outcomes call this.
        CookieSyncManager.createInstance(this.context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so edits made on other screens, such as the phone or password,
        // appear here.
        refreshUserInfo();
    }

    @Override
    public void handleUploadHeadImgResult(UploadHeadImgResult headImgResult) {
        // Hides the loading shown by uploadHeadImg and shows the new URL. It then sets the head
        // audit code to 1, stores userInfo and redraws, and posts events so other screens refresh.
        LoadingDialog2.hideLoading();
        ImageLoader2.loadImage(3, context, my_head, headImgResult.getUrl());
        userInfo.setHeadimg(headImgResult.getUrl());
        userInfo.getAuditNotReason().setHeadimg(1);
        UserManager.getInstance().saveUserInfo(userInfo);
        refreshUserInfo();
        EventBus.getDefault().post(new ModifyUserInfoEvent());
        EventBus.getDefault().post(new LoginSuccessEvent(5));
    }

    @Override
    public void handleModifyUserInfoResult(CommonResponse common, ModifyUserInfoParams params) {
        LoadingDialog2.hideLoading();
        ToastUtils.showShort("修改成功");
        // A non-empty user name in the request means a rename, so only then is the name audit code
        // set to 1 and the screen redrawn; userInfo is stored for every change, including sex.
        if (!TextUtils.isEmpty(params.getUserName())) {
            userInfo.getAuditNotReason().setUsername(1);
            refreshUserInfo();
        }
        UserManager.getInstance().saveUserInfo(userInfo);
        EventBus.getDefault().post(new ModifyUserInfoEvent());
    }

    @Override
    public void handleLoginOutResult(CommonResponse common) {
        // Hides loading, clears cookies and the stored user, posts the logged-out events, opens
        // one-key login and finishes; handleError repeats these steps when logout fails.
        LoadingDialog2.hideLoading();
        clearCookies(activity);
        UserManager.getInstance().saveUserInfo(null);
        EventBus.getDefault().post(new LoginSuccessEvent(2));
        EventBus.getDefault().post(new LoginSuccessWithPhoneEvent(null));
        NavigationUtils.startOneKeyLogin();
        finish();
    }

    @Override
    public void handleSendCodeResult(CommonResponse common) {
        // The code was sent, so the set-password screen comes next.
        NavigationUtils.navigate("/me/SetPassActivity");
    }

    @Override
    public void handleError(boolean fromNet, String errorCode, int code, String message) {
        // errorCode holds the name of the logic class that failed. A send-code failure only shows
        // a toast, since no loading dialog was shown for it; a logout failure still logs out
        // locally; anything else hides loading and shows the message.
        if (TextUtils.equals(errorCode, SendCodeLogic.class.getName())) {
            ToastUtils.showShort(message);
        } else if (TextUtils.equals(LoginOutLogic.class.getName(), errorCode)) {
            // 退出登录请求失败时仍在本地退出
            LoadingDialog2.hideLoading();
            clearCookies(activity);
            UserManager.getInstance().saveUserInfo(null);
            EventBus.getDefault().post(new LoginSuccessEvent(2));
            EventBus.getDefault().post(new LoginSuccessWithPhoneEvent(null));
            NavigationUtils.startOneKeyLogin();
            finish();
        } else {
            LoadingDialog2.hideLoading();
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void onClick(View v) {
        // Handles the sex dialog: each choice closes it, shows the label, stores code 0, 1 or 2 in
        // userInfo and sends the whole profile, while cancel only closes it.
        if (v.getId() == R.id.line_one) {
            sexDialog.dismissDialog();
            tv_sex.setText(genderLabels[0]);
            userInfo.setSex(0);
            saveUserInfo();
        } else if (v.getId() == R.id.line_two) {
            sexDialog.dismissDialog();
            tv_sex.setText(genderLabels[1]);
            userInfo.setSex(1);
            saveUserInfo();
        } else if (v.getId() == R.id.line_three) {
            sexDialog.dismissDialog();
            tv_sex.setText(genderLabels[2]);
            userInfo.setSex(2);
            saveUserInfo();
        } else if (v.getId() == R.id.btnCancel) {
            sexDialog.dismissDialog();
        }

    }
}
