/*
 * Runs a phone login screen that tries a carrier one-key login through GYManager and falls back to
 * the "/me/loginByPhone" code-login route, with WeChat, QQ and Weibo login through UMShareAPI as
 * alternatives. initData sets up the button and the agreement text, then calls startPreLogin,
 * which pre-logins if needed and then calls startOneKeyLogin. An SDK token goes to
 * presenter.loginByPhone and a third-party auth result goes to presenter.loginByThirdParty; both
 * success paths meet in fetchUserInfo and handleUserInfo. handleUserInfo saves the user, posts
 * login events, and either routes to phone binding or calls completeLogin, which may show an
 * invite-code dialog before finishing. The agreement checkbox's selected state gates both kinds of
 * login, and the EventBus registration made in initData is undone in onDestroy.
 */
package com.solmelio.gansu.me.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.g.gysdk.EloginActivityParam;
import com.g.gysdk.GYManager;
import com.g.gysdk.GYResponse;
import com.g.gysdk.GyCallBack;
import com.g.gysdk.GyPreloginResult;
import com.igexin.sdk.PushManager;
import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.Base64Utils;
import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.ConfigUtils;
import com.solmelio.gansu.common.util.ScreenUtils2;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.LoadingDialog2;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.navigation.FinishOnArrivalCallback;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.events.LoginSuccessEvent;
import com.solmelio.gansu.dao.model.events.LoginSuccessWithPhoneEvent;
import com.solmelio.gansu.dao.model.events.ThirdLoginSuccessEvent;
import com.solmelio.gansu.dao.model.gsStat.CheckVersionResponse;
import com.solmelio.gansu.dao.model.others.WebBean;
import com.solmelio.gansu.dao.model.params.user.LoginParams;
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
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 免密登录页面
 */
@Route(path = "/me/loginByPhoneOneKey")
public class LoginByPhoneOneKeyActivity extends BaseActivity<LoginPresenter> implements LoginWrapper.View {

    private static final String TAG = LoginByPhoneOneKeyActivity.class.getSimpleName();
    @BindView(R2.id.right_btn)
    ImageButton rightBtn;
    @BindView(R2.id.one_key_btn_login)
    Button oneKeyBtnLogin;
    @BindView(R2.id.one_key_tv_exchange)
    TextView oneKeyTvExchange;
    @BindView(R2.id.one_key_iv_logo)
    AppCompatImageView oneKeyIvLogo;
    @BindView(R2.id.one_key_tv_phone)
    TextView oneKeyTvPhone;
    @BindView(R2.id.one_key_tv_logo)
    AppCompatTextView oneKeyTvLogo;
    @BindView(R2.id.one_key_tv_contract)
    TextView oneKeyTvContract;
    /**
     * The login paths test this checkbox's selected state, not isChecked. initData's listener
     * copies checked into selected on every change.
     */
    @BindView(R2.id.cb_contract)
    AppCompatCheckBox mCbContract;

    /**
     * ARouter.inject in initData fills this from the "BIND_PHONE" extra. When it is true and
     * UserManager does not report logged in, handleUserInfo opens the bind-phone screen instead of
     * calling completeLogin.
     */
    @Autowired(name = "BIND_PHONE")
    boolean bindPhone;

    EloginActivityParam loginParam;

    /**
     * 绑定第三方参数
     */
    private UserInfoBean userInfo;

    /**
     * When true, finish plays R.anim.activity_close as the exit animation, with no enter
     * animation.
     */
    private boolean animateClose;

    /**
     * showInviteDialog creates it lazily and then reuses it. It stays null until then, and
     * onLoginChangedEvent treats null the same as not showing.
     */
    private AlertDialog inviteDialog;//输入邀请码窗口

    private String inviteCode;//输入的邀请码
    /**
     * 粘贴板上面的邀请码
     */
    private String clipboardInviteCode;

    /**
     * 是否第三方登录
     */
    private boolean isThirdLogin = false; //true为第三方登录

    private long timestamp = 0L;

    /**
     * The transition override must come after super.finish to apply to this close.
     */
    @Override
    public void finish() {
        super.finish();
        if (animateClose) {
            overridePendingTransition(0, R.anim.activity_close);
        }
    }

    @Override
    public void setPresenter(LoginWrapper.Presenter presenter) {
        this.presenter = (LoginPresenter) presenter;
    }

    @Override
    public void handleMiniAppVersion(CheckVersionResponse response) {

    }

    @Override
    public void handleQueryMyAccount(MyAccountResponse response) {

    }

    /**
     * Any presenter error re-enables the login button, closes the loading dialog and toasts the
     * message, so the user can try again.
     */
    @Override
    public void handleError(boolean isMallError, String error_code, int status, String msg) {
        oneKeyBtnLogin.setEnabled(true);
        LoadingDialog2.dismiss();
        ToastUtils.showShort(msg);
    }

    @Override
    public void handleSendCodeResult(CommonResponse response) {

    }

    @Override
    public void handlePersonalIntegral(PersonalIntegralResponse response) {

    }

    /**
     * A 200 status continues with the returned id through fetchUserInfo, and handleUserInfo
     * finishes the flow. Any other status restores the button and toasts the server message.
     */
    @Override
    public void handleLoginResult(LoginResult response) {
        if (response.status == 200) {
            String userId = response.getId();
            fetchUserInfo(userId);
        } else {
            oneKeyBtnLogin.setEnabled(true);
            LoadingDialog2.dismiss();
            ToastUtils.showShort(response.msg);
        }

    }

    /**
     * Reads the "hasLogin" flag before writing it, so isLogin is false only on the first login
     * recorded on this device. If an earlier login exists or the user already has an invite code,
     * it posts the phone event and finishes. Otherwise it shows an empty invite dialog when logged
     * in, or resets the flag so the next login counts as first again. Example: a first login with
     * no invite code and a logged-in user sets the flag to true and shows the dialog.
     */
    private void completeLogin() {
        //第一次登录，弹出邀请码
        boolean isLogin = SpUtils.getBoolean(this, "hasLogin");
        if (!isLogin) {
            SpUtils.putBoolean(this, "hasLogin", true);
        }
        String invitecode = UserManager.getInstance().getUserInfo().getInviteCode();
        if (isLogin || !TextUtils.isEmpty(invitecode)) {
            EventBus.getDefault().post(new LoginSuccessWithPhoneEvent(UserManager.getInstance().getUserInfo().getPhone()));
            finish();
        } else {
            if (UserManager.getInstance().isLoggedIn()) {
                showInviteDialog(null);
            } else {
                SpUtils.putBoolean(this, "hasLogin", false);
                finish();
            }
        }
    }

    /**
     * Marks the session as third-party and reuses the phone login's fetchUserInfo path. A non-200
     * status only toasts, leaving the button and loading dialog as they are.
     */
    @Override
    public void handleThirdLoginResult(ThirdLoginResult thirdLoginResult) {
        if (thirdLoginResult.status == 200) {
            isThirdLogin = true;
            String userId = thirdLoginResult.getUser().getId();
            fetchUserInfo(userId);
        } else {
            ToastUtils.showShort(thirdLoginResult.msg);
        }
    }

    /**
     * LoginSuccessWithPhoneEvent is posted whatever the result. A null or unsuccessful result
     * returns with the dialog still open, so another code can be submitted.
     */
    @Override
    public void handleSetInviteCodeResult(CommonResponse result) {
        //录入邀请码
        EventBus.getDefault().post(new LoginSuccessWithPhoneEvent(UserManager.getInstance().getUserInfo().getPhone()));
        if (result == null || !result.is_success()) {
            return;
        }
        if (inviteDialog.isShowing()) {
            inviteDialog.dismiss();
        }
        ToastUtils.showShort(getString(R.string.string_invitecode_set_success));
        //存储用户邀请码
        UserManager.getInstance().getUserInfo().setInviteCode(inviteCode);
        finish();
    }

    /**
     * A user without a phone is not saved. It is sent to "/me/bindPhone" as a third-party binding
     * with its id, and this screen stays open until an EventBus event finishes it.
     */
    @Override
    public void handleUserInfo(UserInfoBean userInfoBean) {
        if (TextUtils.isEmpty(userInfoBean.getPhone())) {
            //跳转绑定手机号
            ARouter.getInstance().build("/me/bindPhone").withBoolean("BIND_PHONE", false).withBoolean("thirdLogin", true)
                    .withString("user_id", userInfoBean.getId()).navigation();
            return;
        }
        // The user is saved before the events below are posted, so their handlers already find it
        // in UserManager.
        UserManager.getInstance().saveUserInfo(userInfoBean);
        StatisticsUtils.onUserLogin();
        //保存用户信息成功发送登录成功的通知
        EventBus.getDefault().post(new LoginSuccessEvent(userInfoBean.getId(), 1));
        // Posts two AddIntegralEvent values that differ only in the last argument, 8 and 12.
        EventBus.getDefault().post(new AddIntegralEvent("", 0, 8));
        EventBus.getDefault().post(new AddIntegralEvent("", 0, 12));
        if (bindPhone && !UserManager.getInstance().isLoggedIn()) {
            ARouter.getInstance().build("/me/bindPhone").withBoolean("BIND_PHONE", true).navigation(this, new FinishOnArrivalCallback(this));
        } else {
            completeLogin();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_one_key;
    }

    /**
     * Enables the button and paints it in the theme color only while GYManager holds a valid
     * pre-login result; otherwise it disables the button in the unselected color. The checkbox is
     * not consulted here. The button background must be a GradientDrawable, or the cast throws.
     */
    private void updateLoginButton() {
        if (GYManager.getInstance().isPreLoginResultValid()) {
            oneKeyBtnLogin.setEnabled(true);
            GradientDrawable drawable = (GradientDrawable) oneKeyBtnLogin.getBackground();
            drawable.setColor(ColorUtils.parseColor(AppThemeInstance.getInstance().getAppTheme().getStyle().getPersonal().getLoginBtn()));
        } else {
            oneKeyBtnLogin.setEnabled(false);
            GradientDrawable drawable = (GradientDrawable) oneKeyBtnLogin.getBackground();
            drawable.setColor(getResources().getColor(R.color.login_btn_unselect));
        }
    }

    /**
     * onNewIntent runs this again, so the isRegistered check keeps EventBus from throwing on a
     * second register. The button starts disabled and themed, and updateLoginButton then settles
     * it. startPreLogin comes last, once the views it hands to the SDK are set up.
     */
    @Override
    protected void initData() {
        // Reads bindPhone from the current intent, which is the new one after onNewIntent.
        ARouter.getInstance().inject(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        oneKeyBtnLogin.setEnabled(false);
        GradientDrawable drawable = (GradientDrawable) oneKeyBtnLogin.getBackground();
        drawable.setColor(ColorUtils.parseColor(AppThemeInstance.getInstance().getAppTheme().getStyle().getPersonal().getLoginBtn()));
        showCloseButton();
        if (AppThemeInstance.getInstance().isSolemnOrPartyMode()) {
            mCbContract.setBackground(ContextCompat.getDrawable(this, R.drawable.register_selected_blue));
        } else {
            mCbContract.setBackground(ContextCompat.getDrawable(this, R.drawable.register_selected_state));
        }
        updateLoginButton();

        // Mirrors checked into selected, because startOneKeyLogin and startThirdPartyLogin test
        // isSelected.
        mCbContract.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mCbContract.setSelected(isChecked);
            updateLoginButton();
        });

        initContractText();

        startPreLogin();
    }

    /**
     * setIntent must come before initData so that ARouter.inject reads the new extras.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The clipboard is read on every resume, but only when BaseApplication reports isPolicy as
        // true.
        if (BaseApplication.instance().isPolicy()) {
            readClipboardCode();
        }
    }

    /**
     * The result is first forwarded to UMShareAPI so that third-party auth can deliver to
     * authListener. Request 10001 is the scanner opened from the invite dialog. Its "text" extra
     * is cut after the first "code=", decoded with Base64Utils, and shown prefilled in the invite
     * dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001 && resultCode == RESULT_OK && data != null) {
            String str = data.getStringExtra("text");
            if (str.contains("code=")) {
                String code = str.substring(str.indexOf("code=") + 5);
                code = Base64Utils.decodeBase64String(code);
                showInviteDialog(code);
            } else {
                ToastUtils.showShort(getString(R.string.qrcode_unused));
            }
        }
    }

    /**
     * The close button finishes the screen. WeChat and QQ first check that their app is installed,
     * Weibo goes straight to auth, and the exchange link opens code login. The checkbox id is
     * bound here but has no branch.
     */
    @OnClick({R2.id.right_btn, R2.id.one_key_btn_login, R2.id.one_key_tv_exchange, R2.id.iv_login_wechat, R2.id.iv_login_qq, R2.id.iv_login_weibo, R2.id.cb_contract})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.right_btn) {
            finish();
        } else if (id == R.id.iv_login_wechat) {
            if (ScreenUtils2.isAppInstalled(activity, "com.tencent.mm")) {
                startThirdPartyLogin(SHARE_MEDIA.WEIXIN);
            } else {
                ToastUtils.showShortRes(R.string.check_we_chat);
            }
        } else if (id == R.id.iv_login_qq) {
            if (ScreenUtils2.isAppInstalled(activity, "com.tencent.mobileqq")) {
                startThirdPartyLogin(SHARE_MEDIA.QQ);
            } else {
                ToastUtils.showShortRes(R.string.check_qq);
            }
        } else if (id == R.id.iv_login_weibo) {
            startThirdPartyLogin(SHARE_MEDIA.SINA);
        } else if (id == R.id.one_key_tv_exchange) {
            NavigationUtils.navigate("/me/loginByPhone");
        }
    }

    @Override
    protected String getStatusBarColorHex() {
        return null;
    }

    /**
     * Hands this screen's own views to the SDK: the number, login button, checkbox, agreement text
     * and slogan. It then starts eAccountLogin with a 5000 timeout, and the result arrives in the
     * callback below.
     */
    private void startOneKeyLogin() {
        EloginActivityParam param = new EloginActivityParam()
                .setActivity(this)
                .setNumberTextview(oneKeyTvPhone)
                .setLoginButton(oneKeyBtnLogin)
                .setPrivacyCheckbox(mCbContract)
                .setPrivacyTextview(oneKeyTvContract)
                .setSloganTextview(oneKeyTvLogo)
                .setUiErrorListener(errorMsg -> {
                    Log.e(TAG, "UIErrorListener.onError:" + errorMsg);
                    LoadingDialog2.dismiss();
                })
                .setLoginOnClickListener(v -> {
                    if (!mCbContract.isSelected()) {
                        String text = "请先勾选上方“登录即同意各项服务条款”";
                        ToastUtils.showShort(text);
                        throw new IllegalStateException("请先仔细阅读协议并勾选，然后再点击登录");
                    }
                    LoadingDialog2.show(this, "登录中...");
                });

        GYManager.getInstance().eAccountLogin(param, 5000, new GyCallBack() {
            @Override
            public void onFailed(GYResponse gyResponse) {
                // SDK failure finishes this screen outright. An unsuccessful response in onSuccess
                // instead routes to code login and leaves this screen open.
                finish();
                LoadingDialog2.dismiss();
            }

            @Override
            public void onSuccess(GYResponse gyResponse) {
                try {
                    // Both an unsuccessful response and an empty token go to "/me/loginByPhone"
                    // and only close the loading dialog.
                    if (!gyResponse.isSuccess()) {
                        // 一键登录失败，使用验证码登录
                        NavigationUtils.navigate("/me/loginByPhone");
                        LoadingDialog2.dismiss();
                        return;
                    }
                    // The msg must be JSON holding data.token and data.expiredTime. A missing key
                    // throws JSONException, and the catch below only dismisses the dialog.
                    JSONObject job = new JSONObject(gyResponse.getMsg());
                    JSONObject dataJob = job.getJSONObject("data");
                    String token = dataJob.getString("token");
                    String gyuid = gyResponse.getGyuid();
                    dataJob.getLong("expiredTime");
                    // 登录成功的处理逻辑
                    if (!gyResponse.isSuccess() || TextUtils.isEmpty(token)) {
                        // 一键登录失败，使用验证码登录
                        NavigationUtils.navigate("/me/loginByPhone");
                        LoadingDialog2.dismiss();
                        return;
                    }
                    // handleLoginResult or handleError receives the server's answer.
                    loginByPhoneToken(token, gyuid);
                } catch (Exception e) {
                    LoadingDialog2.dismiss();
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Spans the whole string, so a tap anywhere on it opens the in-app "/main/url" page. That page
     * gets a WebBean built from 4, an empty string and the url, and the flag asking it to use the
     * page's HTML title.
     */
    private SpannableString createLinkSpan(String str, String url) {
        SpannableString span = new SpannableString(str);
        //新建一个可点击的span内容
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/main/url")
                        .withParcelable("web_bean", new WebBean(4, "", url)).withBoolean("getHtmlTitle", true)
                        .withTransition(R.anim.activity_open, R.anim.activity_un_anim).navigation(activity);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                try {
                    //去除链接下划线
                    ds.setColor(getResources().getColor(R.color.common_title));
                    ds.setUnderlineText(false);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        };
        //为文本设置ClickableSpan，四个参数，spannableString，ClickableSpan，文本起始位置，结束位置
        span.setSpan(clickableSpan, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Receives the UMShareAPI results that startThirdPartyLogin asks for.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // Map keys that are missing give null, and those nulls pass on to the request
            // unchanged.
            String userId = map.get("uid");
            String userName = map.get("name");
            String sex = map.get("gender");
            String headimg = map.get("iconurl");
            String refreshToken = map.get("refreshToken");
            String accessToken = map.get("accessToken");
            // Maps the platform to a type string: WEIXIN to "wx", QQ to "qq", SINA to "wb", and
            // any other to an empty string.
            String type = share_media == SHARE_MEDIA.WEIXIN ? "wx"
                    : share_media == SHARE_MEDIA.QQ ? "qq" : share_media == SHARE_MEDIA.SINA ? "wb" : "";
            int sexInt = 0;
            // Maps gender text to 1 or 2, and anything else stays 0. For example, "女" becomes 2
            // and is sent as the string "2".
            if (TextUtils.equals("男", sex)) {
                sexInt = 1;
            } else if (TextUtils.equals("女", sex)) {
                sexInt = 2;
            }
            //3, 根据第三方登录结果，确认第三方登录接口请求参数
            userInfo = new UserInfoBean();
            userInfo.setSex(sexInt);
            userInfo.setUsername(userName);
            userInfo.setHeadimg(headimg);
            //4, 请求后端接口
            ThirdLoginParams params = new ThirdLoginParams();
            params.setHeadimg(headimg);
            params.setSex("" + sexInt);
            params.setUsername(userName);
            params.setOpenid(userId);
            params.setType(type);
            // The PushManager client id is sent as the device token, as in loginByPhoneToken.
            params.setDeviceToken(PushManager.getInstance().getClientid(context));
            params.setRefreshToken(refreshToken);
            params.setAccessToken(accessToken);
            // Only QQ logins carry the QQ_APPID config value as the consumer key.
            if (share_media == SHARE_MEDIA.QQ) {
                params.setOauthConsumerKey(ConfigUtils.getConfigValue("QQ_APPID"));
            }
            // The answer arrives in handleThirdLoginResult.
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
     * The read is posted to the decor view's queue, so it runs after onResume returns. Empty clips
     * and clips without text are ignored. Text without "code=" leaves any earlier
     * clipboardInviteCode in place, and showInviteDialog later uses that value to prefill the
     * field.
     */
    private void readClipboardCode() {
        //获取粘贴板
        getWindow().getDecorView().post(() -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = clipboard.getPrimaryClip();
            if (clipData == null || clipData.getItemCount() <= 0
                    || clipData.getItemAt(0) == null
                    || clipData.getItemAt(0).getText() == null) {
                return;
            }
            String clipText = clipData.getItemAt(0).getText().toString();
            if (clipText.contains("code=")) {
                // Keeps only the text after the first "code=", as in the QR-scan path. For
                // "code=QUJD" the string "QUJD" is decoded.
                clipboardInviteCode = clipText.substring(clipText.indexOf("code=") + 5);
                clipboardInviteCode = Base64Utils.decodeBase64String(clipboardInviteCode);
            }
        });
    }

    /**
     * Rebuilds the agreement line each time it runs. setText("") clears it first, so repeated
     * initData calls do not stack text. The first link's name and URL come from the pre-login
     * result, the other two from AppThemeInstance. LinkMovementMethod makes the spans clickable,
     * the long-click listener consumes long presses, and the transparent highlight hides the tap
     * background.
     */
    private void initContractText() {
        oneKeyTvContract.setLineSpacing(8, 1);
        oneKeyTvContract.setMovementMethod(LinkMovementMethod.getInstance());
        oneKeyTvContract.setOnLongClickListener(v -> true);
        oneKeyTvContract.setHighlightColor(getResources().getColor(android.R.color.transparent));
        GyPreloginResult preResult = GYManager.getInstance().getPreLoginResult();
        oneKeyTvContract.setText("");
        oneKeyTvContract.append("登录即代表同意");
        oneKeyTvContract.append(createLinkSpan("《" + preResult.getPrivacyName() + "》", preResult.getPrivacyUrl()));
        oneKeyTvContract.append("和");
        oneKeyTvContract.append(createLinkSpan("《用户条款》", AppThemeInstance.getInstance().getAgreementUrl()));
        oneKeyTvContract.append("、");
        oneKeyTvContract.append(createLinkSpan("《隐私协议》", AppThemeInstance.getInstance().getPrivacyStatementUrl()));
    }

    private void showCloseButton() {
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_close_black);
    }

    /**
     * Creates the dialog once and reuses it, but inflates a fresh content view on each call, so
     * the text and listeners are rebuilt. A clipboard code is filled in first. A passed code
     * overrides it and hides the ignore link. Close and ignore post LoginSuccessWithPhoneEvent,
     * dismiss and finish. The input button dismisses and finishes without posting unless its label
     * is "验证".
     */
    private void showInviteDialog(String inviteCode) {
        if (inviteDialog == null) {
            inviteDialog = new AlertDialog.Builder(this).create();
        }
        // show must come before the window's setContentView below, because AlertDialog installs
        // its own content when it is first shown.
        if (!inviteDialog.isShowing()) {
            inviteDialog.show();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_input_invite, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvTip = view.findViewById(R.id.tv_tip);
        LinearLayout viewInput = view.findViewById(R.id.view_input);
        EditText etInviteCode = view.findViewById(R.id.et_invite_code);
        ImageButton imgBtnCamera = view.findViewById(R.id.img_btn_camera);
        LinearLayout viewInviteCodeBindFinished = view.findViewById(R.id.view_invite_code_bind_finished);
        ImageButton btnClose = view.findViewById(R.id.btn_close);
        Button btnInput = view.findViewById(R.id.btn_input);
        TextView tvIgnore = view.findViewById(R.id.tv_ignore);
        btnClose.setOnClickListener((v) -> {
            EventBus.getDefault().post(new LoginSuccessWithPhoneEvent(UserManager.getInstance().getUserInfo().getPhone()));
            inviteDialog.dismiss();
            finish();
        });
        if (!TextUtils.isEmpty(clipboardInviteCode)) {
            etInviteCode.setText(clipboardInviteCode);
        }
        if (!TextUtils.isEmpty(inviteCode)) {
            etInviteCode.setText(inviteCode);
            tvIgnore.setVisibility(View.GONE);
        }
        tvIgnore.setOnClickListener((v) -> {
            EventBus.getDefault().post(new LoginSuccessWithPhoneEvent(UserManager.getInstance().getUserInfo().getPhone()));
            inviteDialog.dismiss();
            finish();
        });
        btnInput.setOnClickListener((v) -> {
            // The button's label from the layout picks the action: "验证" submits the trimmed code,
            // and any other label just closes the dialog and the screen.
            if (btnInput.getText().toString().equals("验证")) {
                submitInviteCode(etInviteCode.getText().toString().trim());
            } else {
                inviteDialog.dismiss();
                finish();
            }

        });
        imgBtnCamera.setOnClickListener((v) -> {
            //跳转到扫描二维码
            ARouter.getInstance().build("/main/ScanQRCodeActivity").navigation(this, 10001);
        });
        // A non-cancelable dialog can only be left through its own buttons or a successful submit.
        inviteDialog.setCancelable(false);
        //设置透明背景
        inviteDialog.getWindow().setContentView(view);
        inviteDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditText in the dialog raise the soft keyboard.
        inviteDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    /**
     * Sends the SDK token and gyuid together with the push client id.
     */
    private void loginByPhoneToken(String token, String gyuid) {
        LoginParams loginParams = new LoginParams();
        loginParams.setDeviceToken(PushManager.getInstance().getClientid(context));
        loginParams.setGyuid(gyuid);
        loginParams.setToken(token);
        presenter.loginByPhone(loginParams);
    }

    /**
     * With a valid cached pre-login result, one-key login starts at once. Otherwise ePreLogin runs
     * with a 5000 timeout. On success it starts one-key login and re-enables the button; a failure
     * or unsuccessful response opens code login without finishing this screen.
     */
    private void startPreLogin() {
        if (!GYManager.getInstance().isPreLoginResultValid()) {
            GYManager.getInstance().ePreLogin(5000, new GyCallBack() {
                @Override
                public void onFailed(GYResponse gyResponse) {
                    NavigationUtils.navigate("/me/loginByPhone");
                }

                @Override
                public void onSuccess(GYResponse gyResponse) {
                    if (gyResponse.isSuccess()) {
                        startOneKeyLogin();
                        updateLoginButton();
                    } else {
                        NavigationUtils.navigate("/me/loginByPhone");
                    }
                }
            });
        } else {
            startOneKeyLogin();
        }
    }

    /**
     * Phone and third-party login both use this, and the presenter's answer comes back to
     * handleUserInfo.
     */
    private void fetchUserInfo(String userId) {
        UserInfoParams userInfoParams = new UserInfoParams();
        userInfoParams.userId = userId;
        presenter.getUserInfoDetail(userInfoParams);
    }

    /**
     * The code is stored in the field before the request, so handleSetInviteCodeResult can save it
     * once the server accepts it.
     */
    private void submitInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
        SetInviteCodeParams setInviteCodeParams = new SetInviteCodeParams();
        setInviteCodeParams.setInviteCode(inviteCode);
        presenter.setInviteCode(setInviteCodeParams);
    }

    /**
     * Uses the same checkbox gate as the one-key button, but returns instead of throwing. It asks
     * UMShareAPI to authorize before fetching user info and hands the results to authListener.
     * This only completes if onActivityResult forwards results to UMShareAPI.
     */
    private void startThirdPartyLogin(SHARE_MEDIA media) {
        if (!mCbContract.isSelected()) {
            ToastUtils.showShort("请先勾选上方“登录即同意各项服务条款”");
            return;
        }
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        UMShareAPI.get(this).getPlatformInfo(this, media, authListener);
    }

    @Override
    public void handleSiteInfoResult(RequestSiteInfoResult requestSiteInfoResult) {

    }

    /**
     * Reports the new account's id, name, phone and sex to StatisticFacade.
     */
    private void reportRegisterStat(RegisterResult result) {
        //统计注册数据
        StatisticFacade.trackUserCreate(result.getId(), result.getUsername(), result.getPhone(), result.getSex());
    }

    /**
     * 登录成功后，未显示邀请码窗口时关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangedEvent(LoginSuccessEvent event) {
        // Only events that carry a user id can close the screen. The check runs in a posted
        // runnable, so an invite dialog that completeLogin shows right after handleUserInfo posts
        // the event is already showing by then and keeps the screen open.
        if (!TextUtils.isEmpty(event.getUserId())) {
            getWindow().getDecorView().post(() -> {
                if ((null == inviteDialog) || (null != inviteDialog && !inviteDialog.isShowing())) {
                    finish();
                }
            });
        }
    }

    /**
     * 注册成功结果
     */
    @Subscribe
    public void onRegisterSuccess(RegisterResult result) {
        // Registrations without a phone are not reported.
        if (!TextUtils.isEmpty(result.getPhone())) {
            reportRegisterStat(result);
        }
    }

    @Subscribe
    public void thirdLoginBindSuccess(ThirdLoginSuccessEvent event) {
        // Any ThreadMode-less subscriber uses EventBus's default posting mode, so finish runs on
        // whichever thread posted the event.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in initData.
        EventBus.getDefault().unregister(this);
    }
}
