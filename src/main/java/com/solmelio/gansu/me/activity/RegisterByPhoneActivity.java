/*
 * Phone registration screen: the user enters a phone number, a verification code and a password,
 * ticks the agreement, and submits. Tapping send-code checks that the trimmed number has 11
 * characters, starts a 60-second countdown and asks the presenter whether the number is
 * registered. sendCode requests a code only when handlePhoneRegisterResult reports an isRegister
 * of 0. Submitting runs doRegister's checks, sends the encrypted password and shows a loading
 * dialog; on success handleRegister stores the user, posts events and opens the user-info screen.
 * Edits in the three fields recolour the register button, and handleError ends the countdown when
 * the code request fails.
 */
package com.solmelio.gansu.me.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ClickUtils2;
import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.SendCodeTimer;
import com.solmelio.gansu.common.util.SignUtils;
import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.ClearableEditText;
import com.solmelio.gansu.common.widget.LoadingDialog2;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.user.SendCodeLogic;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.others.WebBean;
import com.solmelio.gansu.dao.model.params.user.PhoneRegisterParams;
import com.solmelio.gansu.dao.model.params.user.RegisterParams;
import com.solmelio.gansu.dao.model.params.user.SendCodeParams;
import com.solmelio.gansu.dao.model.response.user.PhoneRegisterResult;
import com.solmelio.gansu.dao.model.response.user.RegisterResult;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.dao.presenter.user.RegisterByPhonePresenter;
import com.solmelio.gansu.dao.wrapper.user.RegisterByPhoneWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.R2;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册
 */
@Route(path = "/me/RegisterByPhoneActivity")
public class RegisterByPhoneActivity extends BaseActivity<RegisterByPhonePresenter>
        implements RegisterByPhoneWrapper.View, TextWatcher {
    private static final String TAG = "RegisterByPhoneActivity";
    @BindView(R2.id.tv_selected)
    TextView mTvSelected;
    @BindView(R2.id.left_btn)
    ImageButton leftBtn;
    @BindView(R2.id.title_tv)
    TextView titleTv;
    @BindView(R2.id.right_btn)
    ImageButton rightBtn;
    @BindView(R2.id.right_tv)
    TextView rightTv;
    @BindView(R2.id.left_tv)
    TextView leftTv;
    @BindView(R2.id.et_user_phone)
    ClearableEditText etUserPhone;
    @BindView(R2.id.et_user_code)
    ClearableEditText etUserCode;
    @BindView(R2.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R2.id.et_user_pwd)
    ClearableEditText etUserPwd;
    @BindView(R2.id.btn_regist)
    Button btnRegister;
    @BindView(R2.id.tv_user_terms)
    TextView mTvTerm;
    @BindView(R2.id.tv_and)
    TextView mTvAnd;
    @BindView(R2.id.tv_privacy_agreement)
    TextView mTvPrivacy;
    @BindView(R2.id.tv_register_agree)
    TextView mTvRegisterAgree;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    /**
     * Created on the first send-code tap and reused afterwards; 60000 ms in steps of 1000 ms gives
     * 60 ticks. onDestroy cancels it.
     */
    private SendCodeTimer countDownTimer;

    /**
     * 是否需要动画
     */
    private boolean isAnimation;

    /**
     * The activity itself is the watcher, so every edit in any of the three fields ends in
     * afterTextChanged and then updateRegisterButton.
     */
    private void bindTextWatchers() {
        etUserPhone.addTextChangedListener(this);
        etUserCode.addTextChangedListener(this);
        etUserPwd.addTextChangedListener(this);
    }

    private void initViews() {
        Intent intent = getIntent();
        isAnimation = intent.getBooleanExtra("isAnimation", false);
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_close_black);
        bindTextWatchers();
        mTvTerm.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        mTvPrivacy.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        mTvRegisterAgree.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        mTvAnd.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
    }

    /**
     * Only asks whether the phone is already registered; the code itself is requested later from
     * handlePhoneRegisterResult.
     */
    private void requestPhoneRegister(String phone) {
        PhoneRegisterParams params = new PhoneRegisterParams();
        params.setPhone(phone);
        presenter.phoneRegister(params);
    }

    /**
     * 注册
     */
    private void doRegister() {
        // The password and code are read untrimmed; only the phone number is trimmed.
        String tempPass = etUserPwd.getText().toString();
        String phoneNum = etUserPhone.getText().toString().trim();
        String nonce = etUserCode.getText().toString();

        // Checks run in order and stop at the first failure with one toast: phone present, 11
        // characters, code present, password present, at least 6 characters, passing
        // isPasswordValid, agreement ticked.
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.showCentered(getString(R.string.phone_can_not_null));
            return;
        }
        // The phone text is trimmed before the 11-character check, like the send-code check.
        if (phoneNum.length() != 11) {
            ToastUtils.showCentered(getString(R.string.input_right_phone));
            return;
        }

        if (TextUtils.isEmpty(nonce)) {
            ToastUtils.showCentered(getString(R.string.me_write_validate_code));
            return;
        }
        if (TextUtils.isEmpty(tempPass)) {
            ToastUtils.showCentered(getString(R.string.string_input_phone));
            return;
        }
        if (tempPass.length() < 6) {
            ToastUtils.showCentered(getString(R.string.pwd_length_not_right));
            return;
        }
        if (!StringUtils2.isPasswordValid(tempPass)) {
            ToastUtils.showCentered(getString(R.string.me_pass_contain_num_ch));
            return;
        }
        if (!mTvSelected.isSelected()) {
            ToastUtils.showCentered(getResources().getString(R.string.register_msg));
            return;
        }

        RegisterParams params = new RegisterParams();
        params.setPhone(phoneNum);
        params.setNonce(nonce);
        // The password is lowercased before SignUtils.encrypt, so "Abc123" and "abc123" produce
        // the same value.
        params.setPassword(SignUtils.encrypt(tempPass.toLowerCase()));
        presenter.register(params);
        // The dismiss listener calls presenter.stop(), so closing this dialog also stops the
        // presenter.
        LoadingDialog2.show(this, "正在注册...", true, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                presenter.stop();
            }
        });
    }

    /**
     * 发送验证码
     */
    private void sendCode(String user) {
        // Taps inside ClickUtils2's fast-click window are ignored without any message.
        if (ClickUtils2.isFastClick()) {
            return;
        }
        SendCodeParams params = new SendCodeParams();
        params.setPhone(user);
        presenter.sendCode(params);

    }

    private void updateRegisterButton() {
        String pwd = etUserPwd.getText().toString().trim();
        String code = etUserCode.getText().toString().trim();
        // The button looks enabled only when the trimmed password has 6 to 14 characters, the
        // trimmed code is not empty and the agreement is ticked; the phone is not checked. For
        // example, "abc12" (5 characters) keeps the grey look. Only colours change, so taps still
        // reach doRegister, which runs its own checks.
        if (TextUtils.isEmpty(pwd) || pwd.length() < 6 || pwd.length() > 14 || TextUtils.isEmpty(code) || code.length() < 1 || !mTvSelected.isSelected()) {
            // The button's background must be a GradientDrawable, or this cast throws
            // ClassCastException.
            GradientDrawable drawable = (GradientDrawable) btnRegister.getBackground();
            drawable.setColor(getResources().getColor(R.color.login_btn_unselect));
            btnRegister.setTextColor(ContextCompat.getColor(context, R.color.color_tit_top_def_ff_99));
        } else {
            GradientDrawable drawable = (GradientDrawable) btnRegister.getBackground();
            // The enabled colour is parsed from the app theme's login-button colour string.
            drawable.setColor(ColorUtils.parseColor(AppThemeInstance.getInstance().getAppTheme().getStyle().getPersonal().getLoginBtn()));
            btnRegister.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
    }

    @Override
    protected void initData() {
        // Sets the grey look up front, because the watchers attached in initViews react only to
        // later edits.
        btnRegister.setTextColor(ContextCompat.getColor(context, R.color.color_tit_top_def_ff_99));
        GradientDrawable drawable = (GradientDrawable) btnRegister.getBackground();
        drawable.setColor(getResources().getColor(R.color.login_btn_unselect));
        // Injection runs before initViews reads the intent extras.
        ARouter.getInstance().inject(this);
        initViews();
    }

    @Override
    protected String getStatusBarColorHex() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void setPresenter(RegisterByPhoneWrapper.Presenter presenter) {
        this.presenter = (RegisterByPhonePresenter) presenter;
    }

    @Override
    public void handleError(boolean showError, String requestName, int errorCode, String errorMsg) {
        ToastUtils.showShort(errorMsg);
        LoadingDialog2.dismiss();
        // Matched by SendCodeLogic's class name, ignoring case. Failures of the registration check
        // or the register request leave the countdown running.
        if(requestName.equalsIgnoreCase(SendCodeLogic.class.getName())){
            if(countDownTimer != null){
                countDownTimer.onFinish();//当验证码发送失败的时候，手动关闭60秒倒计时，以便重新发送
            }
        }
    }

    @Override
    public void handlePhoneRegisterResult(PhoneRegisterResult result) {
        // An isRegister of 0 leads to sending a code to the trimmed phone now in the field; any
        // other value only shows the already-registered message.
        if (result.getIsRegister() == 0) {
            sendCode(etUserPhone.getText().toString().trim());
        } else {
            ToastUtils.showShortRes(R.string.me_string_registered);
        }
    }

    @Override
    public void handleRegister(RegisterResult result) {
        LoadingDialog2.dismiss();
        // Only status 200 continues; any other status just closes the dialog and leaves the user
        // on this screen.
        if (result.status == 200) {
            UserInfoBean userInfo = result.convert2UserInfo();
            //存储为用户信息
            UserManager.getInstance().saveUserInfo(userInfo);
            ToastUtils.showShortRes(R.string.me_string_register_suc);
            Bundle bundle = new Bundle();
            // Hands the saved user to the next screen under the "user_info" key.
            bundle.putParcelable("user_info", userInfo);
            NavigationUtils.navigateWithBundle("/me/activity/SettingUserInfoActivity", bundle);
            // Posts the RegisterResult itself and an AddIntegralEvent carrying the new user's id,
            // then closes this screen.
            EventBus.getDefault().post(result);
            EventBus.getDefault().post(new AddIntegralEvent(result.getId(), 0, 11));
            finish();
        }
    }

    @Override
    public void handleSendCodeResult(CommonResponse result) {
        // Other statuses show nothing here; the countdown keeps running.
        if (result.status == 200) {
            ToastUtils.showShort(getString(R.string.string_code_send_success));
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        updateRegisterButton();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the close animation replaces the default transition;
        // without the extra the default transition plays.
        if (isAnimation) {
            overridePendingTransition(0, R.anim.activity_close);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any loading dialog still open and cancels the countdown so it stops updating
        // tvSendCode after the screen is gone.
        LoadingDialog2.dismiss();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @OnClick({R2.id.tv_send_code, R2.id.btn_regist, R2.id.right_btn, R2.id.tv_user_terms, R2.id.tv_privacy_agreement, R2.id.tv_selected})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_send_code) {
            // Hides the keyboard before the length check, so it closes even when the number is
            // rejected.
            toggleKeyboard(false);
            //1、发送验证码进行注册
            String phone = etUserPhone.getText().toString().trim();
            // As in doRegister, the phone text is trimmed before the 11-character check.
            if (phone.length() != 11) {
                ToastUtils.showShortRes(R.string.string_incorrect_phone);
                return;
            }
            requestPhoneRegister(phone);
            if (countDownTimer == null) {
                countDownTimer = new SendCodeTimer(this, tvSendCode, 60000L, 1000L);
            }
            // The countdown starts at the tap, before the registration check answers, and also
            // when the number turns out to be registered already.
            countDownTimer.start();
        } else if (id == R.id.btn_regist) {
            doRegister();
        } else if (id == R.id.right_btn) {
            finish();
        }  else if (id == R.id.tv_user_terms) {
            // Both links open the "/main/url" route with a WebBean that holds the agreement or
            // privacy URL from the app theme.
            ARouter.getInstance().build("/main/url")
                    .withParcelable("web_bean", new WebBean(4, "", AppThemeInstance.getInstance().getAgreementUrl()))
                    .withTransition(R.anim.activity_open, R.anim.activity_un_anim)
                    .navigation(activity);
        }  else if (id == R.id.tv_privacy_agreement) {
            ARouter.getInstance().build("/main/url")
                    .withParcelable("web_bean", new WebBean(4, "", AppThemeInstance.getInstance().getPrivacyStatementUrl()))
                    .withTransition(R.anim.activity_open, R.anim.activity_un_anim)
                    .navigation(activity);
        }
        else if (id == R.id.tv_selected) {
            // Flips the agreement tick that doRegister requires, then recolours the button to
            // match.
            mTvSelected.setSelected(!mTvSelected.isSelected());
            updateRegisterButton();
        }
    }
}
