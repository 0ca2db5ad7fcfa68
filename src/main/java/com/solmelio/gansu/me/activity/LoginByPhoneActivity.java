/*
 * Runs a phone login screen that signs in with either an SMS code or a password, and can also sign
 * in through third-party authorization via UMShareAPI. Switching between the two modes relaunches
 * this same route with the loginByCode flag inverted. Each text change and each toggle of the
 * terms checkbox goes through afterTextChanged, which enables the login button only for an
 * 11-character phone with a 4 to 6 character code, or a password of at least 6 characters.
 * Presenter callbacks chain the flow: a login or third-party result with status 200 requests user
 * details, handleUserInfo stores them and posts login events, and finishLoginFlow either closes
 * the screen or, on a first login without an invite code, opens an invite-code dialog. A 60-second
 * CountDownTimer, mirrored in countdownMillis, locks the send-code link, and its state is kept
 * when onNewIntent rebuilds the views.
 */
package com.solmelio.gansu.me.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.igexin.sdk.PushManager;
import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.Base64Utils;
import com.solmelio.gansu.common.util.ClickUtils;
import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.ConfigUtils;
import com.solmelio.gansu.common.util.ScreenUtils2;
import com.solmelio.gansu.common.util.SignUtils;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.ClearableEditText;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.navigation.FinishOnArrivalCallback;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.widget.EmojiInputFilter;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.events.LoginSuccessEvent;
import com.solmelio.gansu.dao.model.events.LoginSuccessWithPhoneEvent;
import com.solmelio.gansu.dao.model.events.ThirdLoginSuccessEvent;
import com.solmelio.gansu.dao.model.gsStat.CheckVersionResponse;
import com.solmelio.gansu.dao.model.others.WebBean;
import com.solmelio.gansu.dao.model.params.user.LoginByCodeParams;
import com.solmelio.gansu.dao.model.params.user.LoginParams;
import com.solmelio.gansu.dao.model.params.user.SendCodeParams;
import com.solmelio.gansu.dao.model.params.user.SetInviteCodeParams;
import com.solmelio.gansu.dao.model.params.user.ThirdLoginParams;
import com.solmelio.gansu.dao.model.params.user.UserInfoParams;
import com.solmelio.gansu.dao.model.response.main.RequestSiteInfoResult;
import com.solmelio.gansu.dao.model.response.user.LoginResult;
import com.solmelio.gansu.dao.model.response.user.MyAccountResponse;
import com.solmelio.gansu.dao.model.response.user.PersonalIntegralResponse;
import com.solmelio.gansu.dao.model.response.user.RegisterResult;
import com.solmelio.gansu.dao.model.response.user.ThirdLoginResult;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.dao.presenter.user.LoginPresenter;
import com.solmelio.gansu.dao.wrapper.user.LoginWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.R2;
import com.solmelio.module_uar.statistic.StatisticFacade;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Desc: 手机号登录页面
 */
@Route(path = "/me/loginByPhone")
public class LoginByPhoneActivity extends BaseActivity<LoginPresenter> implements LoginWrapper.View, TextWatcher {

    /**
     * Filled from the BIND_PHONE extra by the ARouter injection in initData. When true,
     * handleUserInfo opens the bind-phone page instead of finishing, provided UserManager then
     * reports no logged-in user.
     */
    @Autowired(name = "BIND_PHONE")
    boolean bindPhone;

    @BindView(R2.id.right_btn)
    ImageButton rightBtn;
    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.et_user_phone)
    ClearableEditText etUserPhone;
    @BindView(R2.id.et_user_pwd)
    ClearableEditText etUserPwd;
    @BindView(R2.id.btn_login)
    Button btnLogin;
    @BindView(R2.id.find_pwd)
    TextView tvFindPwd;
    @BindView(R2.id.tv_register)
    TextView tv_register;
    @BindView(R2.id.v_register_divider)
    View v_register_divider;
    @BindView(R2.id.tv_selected)
    TextView mTvSelected;
    @BindView(R2.id.tv_user_terms)
    TextView mTvTerm;
    @BindView(R2.id.tv_privacy_agreement)
    TextView mTvPrivacy;

    private static final String TAG = "LoginByPhoneActivity";

    private boolean animationEnabled;   //是否开启动画模式
    /**
     * Captured in onNewIntent before initData runs again, so the same field keeps focus after the
     * views are refreshed; refreshLoginViews always focuses the phone field first, and initData
     * then moves focus to the second field when this is false.
     */
    private boolean focusOnPhone = true;    //焦点是否在手机号框中
    /**
     * Holds the code passed to submitInviteCode so that handleSetInviteCodeResult can store it on
     * the user info once the server accepts it.
     */
    private String inviteCode; //邀请码

    /**
     * Created lazily and reused across calls; each showInviteCodeDialog call replaces its content
     * view.
     */
    private AlertDialog inviteDialog;
    /**
     * Remaining countdown in milliseconds, updated on every tick and reset to 0 in onFinish.
     * refreshLoginViews and handleError read it to decide whether the send-code link may be
     * clicked again.
     */
    private long countdownMillis = 0;
    /**
     * Read from the loginByCode extra, defaulting to true. It selects the request in doLogin, the
     * input rules in refreshLoginViews and the length checks in afterTextChanged.
     */
    private boolean loginByCode = true;     // true:验证码登录，false:密码登录
    /**
     * Built from the third-party profile in umAuthListener.onComplete.
     */
    private UserInfoBean userInfo;
    /**
     * Prefilled into the invite dialog; a code passed in from a QR scan takes its place.
     */
    private String clipboardInviteCode; // 剪贴板里的邀请码

    @Override
    protected String getStatusBarColorHex() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Also called from onNewIntent, so every step here must tolerate repeating: the EventBus
     * registration is guarded by isRegistered, the password field is cleared, and ARouter
     * re-injects bindPhone from the current intent. The login button starts disabled with the
     * unselected color until afterTextChanged approves the input.
     */
    @Override
    protected void initData() {
        etUserPwd.setText("");
        ARouter.getInstance().inject(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tvTitle.setText(getString(R.string.app_name));
        btnLogin.setEnabled(false);
        // Assumes the button background is a GradientDrawable; afterTextChanged recolors this same
        // drawable.
        GradientDrawable drawable = (GradientDrawable) btnLogin.getBackground();
        drawable.setColor(getResources().getColor(R.color.login_btn_unselect));

        showCloseButton();

        // An intent without these extras gets no animation and code login.
        animationEnabled = getIntent().getBooleanExtra("isAnimation", false);
        loginByCode = getIntent().getBooleanExtra("loginByCode", true);
        if (loginByCode) {
            tvFindPwd.setClickable(true);
        }
        // 监听输入框变化
        etUserPhone.addTextChangedListener(this);
        etUserPwd.addTextChangedListener(this);

        if (AppThemeInstance.getInstance().isSolemnOrPartyMode()) {
            mTvSelected.setBackground(ContextCompat.getDrawable(this, R.drawable.register_selected_blue));
        } else {
            mTvSelected.setBackground(ContextCompat.getDrawable(this, (R.drawable.register_selected_state)));
        }
        /** 自动勾选 */
        mTvSelected.setSelected(SpUtils.getBoolean(this, "terms_check"));

        refreshLoginViews();
        if (focusOnPhone) {
            etUserPhone.requestFocus();
        } else {
            etUserPwd.requestFocus();
        }
    }

    /**
     * 从剪贴板读取邀请码
     */
    private void readClipboardInviteCode() {
        // Posting to the decor view defers the clipboard read to a later main-thread pass instead
        // of running it inside onResume.
        getWindow().getDecorView().post(() -> {
            ClipboardManager myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = myClipboard.getPrimaryClip();
            // Returns quietly when the clipboard is empty or its first item has no text, which
            // leaves any earlier clipboardInviteCode in place.
            if (clipData == null || clipData.getItemCount() <= 0 || clipData.getItemAt(0) == null || clipData.getItemAt(0).getText() == null) {
                return;
            }
            String clipText = clipData.getItemAt(0).getText().toString();
            // Example: for clipboard text "ab?code=XY", indexOf returns 3, so the substring from
            // index 8 is "XY", which is then Base64-decoded into clipboardInviteCode.
            if (clipText.contains("code=")) {
                // Keeps only the text after the first "code=", as in the QR-scan path.
                clipboardInviteCode = clipText.substring(clipText.indexOf("code=") + 5);
                clipboardInviteCode = Base64Utils.decodeBase64String(clipboardInviteCode);
            }
        });
    }

    /**
     * Reconfigures the mode link, the send-code or find-password link and the second input field
     * for the current loginByCode value; it runs from initData, so it runs again after
     * onNewIntent.
     */
    private void refreshLoginViews() {
        etUserPhone.requestFocus();

        if(AppThemeInstance.getInstance().isSolemnOrPartyMode()){
            tv_register.setTextColor(ContextCompat.getColor(context, R.color.color_02a5e6));
            v_register_divider.setBackgroundColor(ContextCompat.getColor(context, R.color.color_02a5e6));
        }else {
            tv_register.setTextColor(ContextCompat.getColor(context, R.color.color_theme_red));
            v_register_divider.setBackgroundColor(ContextCompat.getColor(context, R.color.color_theme_red));
        }
        // The link names the other mode, because tapping it relaunches this route with loginByCode
        // flipped.
        tv_register.setText(getString(loginByCode ? R.string.string_login_by_pass : R.string.string_login_by_code));

        // 倒计时未结束时继续显示剩余秒数
        if (loginByCode && countdownMillis > 1000) {
            // With 42500 ms left, integer division shows 42s; at 1000 ms or less the else branch
            // makes the link clickable again.
            tvFindPwd.setText(activity.getString(R.string.pay_send_code) + "(" + countdownMillis / 1000 + "s)");
            tvFindPwd.setTextColor(ContextCompat.getColor(activity, R.color.color_b7_99));
            tvFindPwd.setClickable(false);
        } else {
            tvFindPwd.setClickable(true);
            tvFindPwd.setText(getString(loginByCode ? R.string.me_send_validate_code : R.string.me_find_password));
        }
        etUserPwd.setHint(getString(loginByCode ? R.string.me_write_code : R.string.me_password));

        // Code mode accepts digits only, capped at 6 characters by the LengthFilter;
        // afterTextChanged additionally requires at least 4.
        if (loginByCode) {
            etUserPwd.setInputType(InputType.TYPE_CLASS_NUMBER);
            InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(6);
            etUserPwd.setFilters(new InputFilter[]{lengthFilter});
        } else {
            tvFindPwd.setTextColor(ContextCompat.getColor(activity, R.color.color_22_99));
            // If any character of an inserted chunk falls in a block that isChinese checks, the
            // whole chunk is rejected by returning an empty replacement; returning null keeps the
            // input as typed.
            InputFilter eF = (source, start, end, dest, dstart, dend) -> {
                for (int i = start; i < end; i++) {
                    if (isChinese(source.charAt(i))) {
                        return "";
                    }
                }
                return null;
            };
            etUserPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // Replacing the filter array drops the 6-character cap set in code mode, and the
            // Integer.MAX_VALUE length filter leaves passwords without a practical length limit.
            InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(Integer.MAX_VALUE);
            // Android applies the filters in array order, and each one receives the previous
            // filter's output.
            etUserPwd.setFilters(new InputFilter[]{lengthFilter, new EmojiInputFilter(), eF, getInputFilterProhibitEmoji()});
        }
    }

    private void showCloseButton() {
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_close_black);
    }

    /**
     * 输入邀请码提示框
     */
    private void showInviteCodeDialog(String inputStr) {
        if (inviteDialog == null) {
            inviteDialog = new AlertDialog.Builder(this).create();
        }
        if (!inviteDialog.isShowing()) {
            inviteDialog.show();
        }
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_input_invite, null);
        TextView tv_title = dialogView.findViewById(R.id.tv_title);
        TextView tv_tip = dialogView.findViewById(R.id.tv_tip);
        LinearLayout view_input = dialogView.findViewById(R.id.view_input);
        EditText et_invite_code = dialogView.findViewById(R.id.et_invite_code);
        ImageButton img_btn_camera = dialogView.findViewById(R.id.img_btn_camera);
        // 绑定完成
        LinearLayout view_invite_code_bind_finished = dialogView.findViewById(R.id.view_invite_code_bind_finished);
        ImageButton btn_close = dialogView.findViewById(R.id.btn_close);
        Button btn_input = dialogView.findViewById(R.id.btn_input);
        TextView tv_ignore = dialogView.findViewById(R.id.tv_ignore);

        btn_close.setOnClickListener((v) -> {
            // Closing and ignoring both post the login event with the stored phone and leave the
            // login screen without setting a code.
            EventBus.getDefault().post(new LoginSuccessWithPhoneEvent(UserManager.getInstance().getUserInfo().getPhone()));
            inviteDialog.dismiss();
            finish();
        });

        if (!TextUtils.isEmpty(clipboardInviteCode)) {
            et_invite_code.setText(clipboardInviteCode);
        }
        if (!TextUtils.isEmpty(inputStr)) {
            et_invite_code.setText(inputStr);
            tv_ignore.setVisibility(View.GONE);
        }

        tv_ignore.setOnClickListener((v) -> {
            EventBus.getDefault().post(new LoginSuccessWithPhoneEvent(UserManager.getInstance().getUserInfo().getPhone()));
            inviteDialog.dismiss();
            finish();
        });
        btn_input.setOnClickListener((v) -> {
            // 按钮为验证邀请码
            if (btn_input.getText().toString().equals("验证")) {
                String inviteCode = et_invite_code.getText().toString().trim();
                submitInviteCode(inviteCode);
            } else {
                // 关闭弹框并退出登录页
                inviteDialog.dismiss();
                finish();
            }
        });
        img_btn_camera.setOnClickListener((v) -> {
            // The result returns to onActivityResult under request code 10001, which decodes a
            // code= payload and reopens this dialog with it.
            ARouter.getInstance().build("/main/ScanQRCodeActivity").navigation(this, 10001);
        });
        // With cancelable off, the back key does not dismiss the dialog, so the user must close
        // it, ignore it or submit a code.
        inviteDialog.setCancelable(false);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the invite field bring up the soft keyboard inside
        // the dialog window.
        inviteDialog.getWindow().setContentView(dialogView);
        inviteDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        inviteDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    /**
     * 请求登录
     */
    private void doLogin() {
        // Hides the keyboard, then sends one of two presenter requests whose results arrive in
        // handleLoginResult. In password mode the password is lower-cased before being passed to
        // SignUtils.encryptPassword, and only this path sends the push client id as the device
        // token.
        toggleKeyboard(false);
        if (!loginByCode) {
            // 密码登录
            LoginParams params = new LoginParams();
            params.setPassword(SignUtils.encryptPassword(etUserPwd.getText().toString().toLowerCase()));
            params.setPhone(etUserPhone.getText().toString());
            //获取设备号
            params.setDeviceToken(PushManager.getInstance().getClientid(context));
            presenter.loginByPhone(params);
        } else {
            //短信登录登录接口
            LoginByCodeParams params = new LoginByCodeParams();
            params.setAuthCode(etUserPwd.getText().toString().toLowerCase());
            params.setPhone(etUserPhone.getText().toString());
            presenter.loginByCode(params);
        }
    }

    /**
     * 登录成功后获取用户信息
     */
    private void fetchUserInfo(String id, String us) {
        //请求用户信息
        UserInfoParams params = new UserInfoParams();
        // Both login paths call this with the id and us value from a status-200 result; the
        // details arrive in handleUserInfo.
        params.userId = id;
        params.us = us;
        presenter.getUserInfoDetail(params);
    }

    /**
     * EventBus subscriber. A registration result that carries a phone number prefills the phone
     * field, which triggers afterTextChanged, and reports the new user to StatisticFacade; results
     * without a phone are ignored.
     */
    @Subscribe
    public void onRegisterSuccess(RegisterResult registerResult) {
        if (!TextUtils.isEmpty(registerResult.getPhone())) {
            etUserPhone.setText(registerResult.getPhone());
            reportRegister(registerResult);
        }
    }

    private void submitInviteCode(String inviteCode) {
        // The code is kept so that handleSetInviteCodeResult can save it once the server accepts
        // it.
        this.inviteCode = inviteCode;
        SetInviteCodeParams setInviteCodeParams = new SetInviteCodeParams();
        setInviteCodeParams.setInviteCode(inviteCode);
        presenter.setInviteCode(setInviteCodeParams);
    }

    @Override
    public void handleSetInviteCodeResult(CommonResponse response) {
        // The login event is posted before the response is checked, so it is sent whether or not
        // the code was accepted; when the code is refused, the dialog stays open for another try.
        EventBus.getDefault().post(new LoginSuccessWithPhoneEvent(UserManager.getInstance().getUserInfo().getPhone()));
        if (response != null && response.is_success()) {
            if (inviteDialog.isShowing()) {
                inviteDialog.dismiss();
            }
            ToastUtils.showShort(getString(R.string.string_invitecode_set_success));
            UserManager.getInstance().getUserInfo().setInviteCode(inviteCode);
            finish();
        }
    }

    /**
     * 第三方授权登录
     *
     * @param platform 第三方登录平台
     */
    private void authorizeThirdParty(SHARE_MEDIA platform) {
        // Third-party login needs the terms checkbox, as the login button does, but here an
        // unchecked box only shows a toast.
        if (!mTvSelected.isSelected()) {
            ToastUtils.showShort("请先勾选上方“登录即同意各项服务条款”");
            return;
        }
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        // The config is set before getPlatformInfo so the request uses it; the outcome arrives in
        // umAuthListener.
        UMShareAPI.get(this).setShareConfig(config);

        UMShareAPI.get(this).getPlatformInfo(this, platform, umAuthListener);
    }

    /**
     * Receives the outcome of getPlatformInfo; only onComplete continues the login, while errors
     * and cancels just show a toast.
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            String openId = map.get("uid");
            String userName = map.get("name");
            String gender = map.get("gender");
            String iconUrl = map.get("iconurl");
            String refreshToken = map.get("refreshToken");
            String accessToken = map.get("accessToken");
            // The gender text maps 男 to sex 1 and 女 to 2, and anything else or missing to 0. Any
            // platform other than the three below leaves the type empty.
            int sex = 0;
            String style = "";
            if ("男".equals(gender)) {
                sex = 1;
            } else if ("女".equals(gender)) {
                sex = 2;
            }
            if (share_media == SHARE_MEDIA.WEIXIN) {
                style = "wx";
            } else if (share_media == SHARE_MEDIA.QQ) {
                style = "qq";
            } else if (share_media == SHARE_MEDIA.SINA) {
                style = "wb";
            }
            // The profile is kept in userInfo while the same values go to the server in
            // ThirdLoginParams; the reply arrives in handleThirdLoginResult.
            userInfo = new UserInfoBean();
            userInfo.setSex(sex);
            userInfo.setUsername(userName);
            userInfo.setHeadimg(iconUrl);

            // 第三方登录接口
            ThirdLoginParams params = new ThirdLoginParams();
            params.setHeadimg(iconUrl);
            params.setSex(sex + "");
            params.setUsername(userName);
            params.setOpenid(openId);
            params.setType(style);
            params.setDeviceToken(PushManager.getInstance().getClientid(context));
            params.setRefreshToken(refreshToken);
            params.setAccessToken(accessToken);
            // Only QQ logins carry the configured QQ_APPID as the OAuth consumer key.
            if (share_media == SHARE_MEDIA.QQ) {
                params.setOauthConsumerKey(ConfigUtils.getValue("QQ_APPID"));
            }
            presenter.loginByThirdParty(params);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            ToastUtils.showShort("授权登录失败：" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            ToastUtils.showShort(getString(R.string.string_cancel));
        }
    };

    /**
     * ButterKnife routes every listed R2 id to this handler, and the branches compare the view id
     * against the matching R ids.
     */
    @SuppressLint("InvalidR2Usage")
    @OnClick({R2.id.right_btn, R2.id.btn_login, R2.id.tv_register, R2.id.iv_login_wechat, R2.id.iv_login_qq, R2.id.iv_login_weibo, R2.id.find_pwd, R2.id.tv_user_terms, R2.id.tv_privacy_agreement, R2.id.tv_selected})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.right_btn) {
            finish();
        } else if (i == R.id.btn_login) {
            //请求登录
            if (!ClickUtils.isFastClick()) {
                doLogin();
            }
        } else if (i == R.id.tv_register) {
            // If the launch reaches this instance through onNewIntent, initData applies the
            // inverted mode to the existing views.
            Postcard postcard = ARouter.getInstance().build("/me/loginByPhone");
            postcard.withBoolean("loginByCode", !loginByCode);
            postcard.navigation(context);
        } else if (i == R.id.iv_login_wechat) {
            // WEIXIN and QQ logins require their apps to be installed, checked by package name;
            // SINA login has no such check.
            if (ScreenUtils2.isAppInstalled(activity, "com.tencent.mm")) {
                authorizeThirdParty(SHARE_MEDIA.WEIXIN);
            } else {
                ToastUtils.showShortRes(R.string.check_we_chat);
            }
        } else if (i == R.id.iv_login_qq) {
            if (ScreenUtils2.isAppInstalled(activity, "com.tencent.mobileqq")) {
                authorizeThirdParty(SHARE_MEDIA.QQ);
            } else {
                ToastUtils.showShortRes(R.string.check_qq);
            }
        } else if (i == R.id.iv_login_weibo) {
            authorizeThirdParty(SHARE_MEDIA.SINA);
        } else if (i == R.id.find_pwd) {
            if (loginByCode) {
                // A code request needs exactly 11 characters in the phone field. After the request
                // is sent, the link stays disabled until handleSendCodeResult starts the timer or
                // handleError enables the link again.
                if (etUserPhone.getText() == null || etUserPhone.getText().length() != 11) {
                    ToastUtils.showCentered(getString(R.string.input_right_phone));
                    return;
                }
                tvFindPwd.setClickable(false);
                // 获取验证码
                SendCodeParams params = new SendCodeParams();
                params.setPhone(etUserPhone.getText().toString());
                presenter.sendCode(params);
            } else {
                //到找回密码页面
                if (animationEnabled) {
                    ARouter.getInstance().build("/me/FindPwdActivity")
                            .withBoolean("isAnimation", true)
                            .withTransition(R.anim.activity_open, R.anim.activity_un_anim)
                            .navigation(context);
                } else {
                    NavigationUtils.navigate("/me/FindPwdActivity");
                }
            }
        } else if (i == R.id.tv_user_terms) {
            // Both agreement links open the shared web page route with a WebBean that holds a URL
            // taken from the app theme.
            ARouter.getInstance().build("/main/url")
                    .withParcelable("web_bean", new WebBean(4, "", AppThemeInstance.getInstance().getAgreementUrl()))
                    .withBoolean("getHtmlTitle", true)
                    .withTransition(R.anim.activity_open, R.anim.activity_un_anim)
                    .navigation(activity);
        } else if (i == R.id.tv_privacy_agreement) {
            ARouter.getInstance().build("/main/url")
                    .withParcelable("web_bean", new WebBean(4, "", AppThemeInstance.getInstance().getPrivacyStatementUrl()))
                    .withBoolean("getHtmlTitle", true)
                    .withTransition(R.anim.activity_open, R.anim.activity_un_anim)
                    .navigation(activity);
        } else if (i == R.id.tv_selected) {
            // Toggling calls afterTextChanged with null, which reads the fields directly, so the
            // button state follows the checkbox; the new state is saved for initData to restore.
            mTvSelected.setSelected(!mTvSelected.isSelected());
            afterTextChanged(null);
            SpUtils.putBoolean(this, "terms_check", mTvSelected.isSelected());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The argument is ignored, so this works for edits in either field and for the null call
        // from the checkbox toggle.
        String userId = etUserPhone.getText().toString();
        String userPwd = etUserPwd.getText().toString();
        if (userId == null || userId.length() != 11 || !mTvSelected.isSelected() || userPwd == null) {
            btnLogin.setEnabled(false);
            GradientDrawable drawable = (GradientDrawable) btnLogin.getBackground();
            drawable.setColor(getResources().getColor(R.color.login_btn_unselect));
        } else if (loginByCode && (6 < userPwd.length() || userPwd.length() < 4) || !loginByCode && userPwd.length() < 6) {
            btnLogin.setEnabled(false);
            GradientDrawable drawable = (GradientDrawable) btnLogin.getBackground();
            drawable.setColor(getResources().getColor(R.color.login_btn_unselect));
        } else {
            btnLogin.setEnabled(true);
            GradientDrawable drawable = (GradientDrawable) btnLogin.getBackground();
            // The enabled color is parsed from the theme's personal loginBtn style.
            drawable.setColor(ColorUtils.parseColor(AppThemeInstance.getInstance().getAppTheme().getStyle().getPersonal().getLoginBtn()));
        }
    }

    @Override
    public void handleUserInfo(UserInfoBean user) {
        //设置用户信息
        UserManager.getInstance().saveUserInfo(user);
        StatisticsUtils.onUserChanged();
        EventBus.getDefault().post(new LoginSuccessEvent(user.getId(), 1));
        // 登录成功后发首次登陆加积分的通知
        EventBus.getDefault().post(new AddIntegralEvent("", 0, 8));
        // 登录成功后发首次绑定手机加积分的通知
        EventBus.getDefault().post(new AddIntegralEvent("", 0, 12));
        // The bind-phone page opens only when bindPhone was passed and UserManager reports no
        // login right after saving the user; FinishOnArrivalCallback receives this activity for
        // when the page is reached.
        if (bindPhone && !UserManager.getInstance().isLoggedIn()) {
            // 第三方登录，无手机号才绑定
            ARouter.getInstance().build("/me/bindPhone").withBoolean("BIND_PHONE", true)
                    .navigation(this, new FinishOnArrivalCallback(this));
        } else {
            finishLoginFlow();
        }
    }

    /**
     * 结束登录流程
     */
    private void finishLoginFlow() {
        // 第一次登陆才进行邀请码输入
        boolean hasLogin = SpUtils.getBoolean(this, "hasLogin");
        // The stored flag is set to true before the check below, which still uses the value read
        // earlier, so the invite prompt is offered only while the stored flag is false; the branch
        // below puts it back to false when no user is logged in.
        if (!hasLogin) {
            SpUtils.putBoolean(this, "hasLogin", true);
        }
        String localInviteCode = UserManager.getInstance().getUserInfo().getInviteCode();
        // Example: a first login with an empty invite code and a logged-in user shows the dialog;
        // any later login, or a user who already has a code, posts LoginSuccessWithPhoneEvent and
        // finishes.
        if (!hasLogin && TextUtils.isEmpty(localInviteCode)) {
            // 邀请码为空，弹邀请码输入框
            if (!UserManager.getInstance().isLoggedIn()) {
                SpUtils.putBoolean(this, "hasLogin", false);
                finish();
            } else {
                showInviteCodeDialog(null);
            }
        } else {
            // 登录成功
            EventBus.getDefault().post(new LoginSuccessWithPhoneEvent(UserManager.getInstance().getUserInfo().getPhone()));
            finish();
        }
    }

    @Override
    public void handleThirdLoginResult(ThirdLoginResult result) {
        // Status 200 continues to the user-info request; any other status shows the server
        // message.
        if (result.status == 200) {
            fetchUserInfo(result.getUser().getId(), result.getUs());
        } else {
            ToastUtils.showShort(result.msg);
        }
    }

    @Override
    public void handlePersonalIntegral(PersonalIntegralResponse response) {
    }

    @Override
    public void handleSendCodeResult(CommonResponse data) {
        // Starts the 60-second countdown that disables the send-code link and shows the seconds
        // left.
        ToastUtils.showShort(getString(R.string.string_code_send_success));
        myTimer.start();
    }

    @Override
    public void handleQueryMyAccount(MyAccountResponse res) {
    }

    @Override
    public void handleSiteInfoResult(RequestSiteInfoResult result) {
    }

    @Override
    public void handleLoginResult(LoginResult user) {
        // On failure the button is enabled again and the server message is shown; on status 200
        // the user details are requested with the returned id and us.
        if (user.status != 200) {
            btnLogin.setEnabled(true);
            ToastUtils.showShort(user.msg);
        } else {
            //请求用户信息
            fetchUserInfo(user.getId(), user.getUs());
        }
    }

    @Override
    public void handleError(boolean inCall, String tip, int errorCode, String error) {
        // Any request error re-enables the login button, and the send-code link when no countdown
        // is running.
        btnLogin.setEnabled(true);
        if (countdownMillis <= 0) {
            tvFindPwd.setClickable(true);
        }
        ToastUtils.showShort(error);
    }

    /**
     * Copies the inserted characters except those flagged by getIsEmoji, and also skips the
     * character after each flagged one. A high surrogate such as 0xD83D is flagged, so the extra
     * i++ together with the loop's own increment drops the whole surrogate pair. Spans from the
     * source are copied onto the result starting at offset 0.
     */
    public InputFilter getInputFilterProhibitEmoji() {
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            StringBuffer sb = new StringBuffer();
            for (int i = start; i < end; i++) {
                char codePoint = source.charAt(i);
                if (!getIsEmoji(codePoint)) {
                    sb.append(codePoint);
                } else {
                    i++;
                    continue;
                }
            }

            if (source instanceof Spanned) {
                SpannableString sp = new SpannableString(sb);
                TextUtils.copySpansFrom((Spanned) source, start, end, null, sp, 0);
                return sp;
            } else {
                return sb;
            }
        };
        return filter;
    }

    public InputFilter getInputFilterProhibitSP() {
        // Same structure as the emoji filter, but it drops characters flagged by getIsSp, again
        // along with the character after each one.
        InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> {
            StringBuffer sb = new StringBuffer();
            for (int i = start; i < end; i++) {
                char codePoint = source.charAt(i);
                if (!getIsSp(codePoint)) {
                    sb.append(codePoint);
                } else {
                    i++;
                    continue;
                }
            }
            if (source instanceof Spanned) {
                SpannableString sp = new SpannableString(sb);
                TextUtils.copySpansFrom((Spanned) source, start, end, null, sp, 0);
                return sp;
            } else {
                return sb;
            }
        };
        return inputFilter;
    }

    // 特殊符号过滤
    public boolean getIsSp(char codePoint) {
        // Character.getType codes above LETTER_NUMBER (10) cover other numbers, separators,
        // controls, format, private-use and surrogate characters, punctuation and symbols. So a
        // space (12) is flagged, while '5' (9) and any letter pass.
        return Character.getType(codePoint) > Character.LETTER_NUMBER;
    }

    /**
     * 检测是否有emoji表情
     */
    public boolean getIsEmoji(char codePoint) {
        // Returns true for characters outside the listed set: 0x0, tab, LF, CR, 0x20 to 0xD7FF and
        // 0xE000 to 0xFFFD. Surrogate halves (0xD800 to 0xDFFF) and most C0 controls are therefore
        // flagged; for example 0xD83D returns true and 'a' (0x61) returns false.
        return !((codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) ||
                (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF)));
    }

    /***
     * 判断输入字符是否为汉字或中文标点
     */
    public static boolean isChinese(char a) {
        // Tests the Unicode block, not the script, so fullwidth Latin letters and general
        // punctuation such as an em dash also count; the password filter rejects any chunk
        // containing one.
        Character.UnicodeBlock block = Character.UnicodeBlock.of(a);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }

    //倒计时监听
    public CountDownTimer myTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Skips the tick if the bound view is null.
            if (tvFindPwd == null) {
                return;
            }
            // Recording the time left lets refreshLoginViews and handleError keep the link locked
            // while the countdown runs; in password mode the link stays clickable and shows the
            // find-password text.
            countdownMillis = millisUntilFinished;
            tvFindPwd.setClickable(!loginByCode);

            if (loginByCode) {
                tvFindPwd.setText(activity.getString(R.string.pay_send_code) + "(" + millisUntilFinished / 1000 + "s)");
                tvFindPwd.setTextColor(ContextCompat.getColor(activity, R.color.color_b7_99));
                // 从第 5 个字符起着色
                SpannableString spanString = new SpannableString(tvFindPwd.getText());
                ForegroundColorSpan span = new ForegroundColorSpan(activity.getResources().getColor(R.color.color_b7_99));
                spanString.setSpan(span, 4, spanString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvFindPwd.setText(spanString);
            } else {
                tvFindPwd.setText(getString(R.string.me_find_password));
                tvFindPwd.setTextColor(ContextCompat.getColor(activity, R.color.color_22_99));
            }
        }

        @Override
        public void onFinish() {
            // onDestroy also calls this directly, before cancel, to reset countdownMillis; if the
            // view is already null, it calls finish and returns.
            countdownMillis = 0;
            if (tvFindPwd == null) {
                finish();
                return;
            }
            tvFindPwd.setTextColor(ContextCompat.getColor(activity, R.color.color_22_99));
            tvFindPwd.setText(getString(loginByCode ? R.string.me_send_validate_code : R.string.me_find_password));
            tvFindPwd.setClickable(true);
        }
    };

    @Override
    public void finish() {
        // The close transition is applied after super.finish, and only in animation mode.
        super.finish();
        if (animationEnabled) {
            overridePendingTransition(0, R.anim.activity_close);
        }
    }

    @Override
    public void setPresenter(LoginWrapper.Presenter presenter) {
        // The cast requires the presenter passed in to be a LoginPresenter.
        this.presenter = (LoginPresenter) presenter;
    }

    private void reportRegister(RegisterResult registerResult) {
        StatisticFacade.trackUserCreate(registerResult.getId(), registerResult.getUsername(),
                registerResult.getPhone(), registerResult.getSex());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The clipboard is read on every resume, but only when BaseApplication.isPolicy returns
        // true.
        if (BaseApplication.instance().isPolicy()) {
            readClipboardInviteCode();
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes initData read the new extras, and the focus is captured before initData
        // refreshes the views.
        setIntent(intent);
        focusOnPhone = etUserPhone.hasFocus();
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI for third-party authorization. Request 10001 is
        // the QR scan started from the invite dialog.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK && data != null) {
            String text = data.getStringExtra("text");
            // For a scanned text "ab?code=XY", the text after the first code= is Base64-decoded
            // and reopens the dialog prefilled, with its ignore option hidden.
            if (text.contains("code=")) {
                showInviteCodeDialog(Base64Utils.decodeBase64String(text.substring(text.indexOf("code=") + 5)));
            } else {
                ToastUtils.showShort(getString(R.string.qrcode_unused));
            }
        }
    }

    /*
     *绑定手机号登录成功后，退出登录界面
     **/
    @Subscribe
    public void thirdLoginBindSuccess(ThirdLoginSuccessEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onFinish is called directly to reset countdownMillis and the link before cancel stops
        // further ticks, and clearing myTimer makes a second pass skip this block. Unregistering
        // balances the guarded registration in initData.
        if (myTimer != null) {
            myTimer.onFinish();
            myTimer.cancel();
            myTimer = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void handleMiniAppVersion(CheckVersionResponse result) {

    }

}
