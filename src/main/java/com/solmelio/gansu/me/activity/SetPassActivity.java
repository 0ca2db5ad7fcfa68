/*
 * Screen for setting a new password, checked by a verification code sent for the logged-in user's
 * phone. A 60-second send-code countdown starts on opening. Tapping the send-code label asks the
 * presenter for a code, and a success reply restarts the countdown. All three text fields share
 * one TextWatcher, which enables and colours the submit button only once the fields are long
 * enough. Submit checks that the passwords match and are valid, then passes the code, the
 * encrypted password and the phone to the presenter. Success posts ModifyPwdEvent and closes the
 * screen.
 */
package com.solmelio.gansu.me.activity;

import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.SendCodeTimer;
import com.solmelio.gansu.common.util.SignUtils;
import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.ClearableEditText;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.events.ModifyPwdEvent;
import com.solmelio.gansu.dao.model.params.user.RetrievePwdParams;
import com.solmelio.gansu.dao.model.params.user.SendCodeParams;
import com.solmelio.gansu.dao.model.response.config.PersonalFont;
import com.solmelio.gansu.dao.presenter.user.SetPassPresenter;
import com.solmelio.gansu.dao.wrapper.user.SetPassWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.R2;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/me/SetPassActivity")
public class SetPassActivity extends BaseActivity<SetPassPresenter> implements SetPassWrapper.View, TextWatcher {

    @BindView(R2.id.tv_send_code)
    TextView tv_send_code;

    @BindView(R2.id.new_pwd)
    ClearableEditText etUserPwd;

    /**
     * Receives the verification code; initData gives it a code hint and a numeric input type.
     */
    @BindView(R2.id.et_user_pwd)
    ClearableEditText etCode;

    @BindView(R2.id.iv_pass_control)
    ImageView iv_pass_control;

    @BindView(R2.id.confirm_new_pwd)
    ClearableEditText etUserPwdAgain;

    @BindView(R2.id.iv_pass_control_again)
    ImageView iv_pass_control_again;

    @BindView(R2.id.btn_regist)
    Button btn_regist;

    /**
     * Hidden in initData, and click does not handle it.
     */
    @BindView(R2.id.iv_old_pass_control)
    ImageView iv_old_pass_control;

    @BindView(R2.id.v_divider)
    View v_divider;

    @BindView(R2.id.right_btn)
    ImageButton rightBtn;

    /**
     * Countdown shown on tv_send_code; null when none is running. It is replaced on each
     * successful send and cancelled in onDestroy.
     */
    private SendCodeTimer countDownTimer;


    /**
     * Builds a timer of 60000 ms ticking every 1000 ms, so 60 ticks, and starts it. It does not
     * cancel an earlier timer, so callers must clear countDownTimer first.
     */
    private void startCountDown() {
        countDownTimer = new SendCodeTimer(this, tv_send_code, 60000L, 1000L);
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancels before the activity is torn down so no further ticks reach tv_send_code.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    public void setPresenter(SetPassWrapper.Presenter presenter) {
        this.presenter = (SetPassPresenter) presenter;
    }

    /**
     * Only msg is used; success, code and errorType are ignored.
     */
    @Override
    public void handleError(boolean success, String code, int errorType, String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void handleSendCodeResult(CommonResponse data) {
        ToastUtils.showShort(getString(R.string.string_code_send_success));
        // Runs the old timer's own onFinish before cancelling it, so its end-of-countdown work
        // happens now; then a fresh 60-second countdown begins.
        if (countDownTimer != null) {
            countDownTimer.onFinish();
            countDownTimer.cancel();
        }
        countDownTimer = null;
        startCountDown();
    }

    @Override
    protected void initData() {
        // The countdown starts on opening, before any send-code tap.
        startCountDown();
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_close_black);
        etCode.setHint(getString(R.string.me_write_code));
        etCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        etUserPwd.setHint(getString(R.string.me_please_write_password2));
        etUserPwdAgain.setHint(getString(R.string.me_input_pass_again));
        btn_regist.setText(getString(R.string.me_commit));
        iv_old_pass_control.setVisibility(View.GONE);
        v_divider.setVisibility(View.VISIBLE);
        tv_send_code.setVisibility(View.VISIBLE);
        etUserPwd.addTextChangedListener(this);
        etUserPwdAgain.addTextChangedListener(this);
        etCode.addTextChangedListener(this);

        // Only the personal font is null-checked; getAppTheme() and getStyle() must not return
        // null here.
        PersonalFont personalFont = AppThemeInstance.getInstance().getAppTheme().getStyle().getPersonal();
        if (personalFont != null && !TextUtils.isEmpty(personalFont.getOtherBtn())) {
            themeColor = personalFont.getOtherBtn();
        }
    }

    /**
     * Default colour for the enabled submit button. initData replaces it with the theme's
     * non-empty other-button colour, and onTextChanged reads it.
     */
    private String themeColor = "#f54d42";

    @OnClick({R2.id.tv_send_code, R2.id.iv_pass_control, R2.id.iv_pass_control_again, R2.id.btn_regist, R2.id.right_btn})
    public void click(View view) {
        // The phone comes from the stored user info, not from any field on this screen.
        if (R.id.tv_send_code == view.getId()) {
            SendCodeParams sendCodeMoblie = new SendCodeParams();
            sendCodeMoblie.setPhone(UserManager.getInstance().getUserInfo().getPhone());
            presenter.sendCode(sendCodeMoblie);
        } else if (R.id.iv_pass_control == view.getId()) {
            // The selected state tracks whether the text is shown in plain form: unselected
            // switches to plain text and an open-eye icon, selected switches back to masking.
            if (!iv_pass_control.isSelected()) {
                //明文
                etUserPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                iv_pass_control.setSelected(true);
                iv_pass_control.setImageResource(R.mipmap.ic_eye_open);
            } else {
                //密文
                etUserPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                iv_pass_control.setImageResource(R.mipmap.ic_eye_close);
                iv_pass_control.setSelected(false);

            }
            // Changing the transformation can move the cursor, so it is put back at the end of the
            // text.
            etUserPwd.setSelection(etUserPwd.getText().length());
        } else if (R.id.iv_pass_control_again == view.getId()) {
            // Same toggle as above, applied to the confirmation field and its own icon.
            if (!iv_pass_control_again.isSelected()) {
                //明文
                etUserPwdAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                iv_pass_control_again.setSelected(true);
                iv_pass_control_again.setImageResource(R.mipmap.ic_eye_open);
            } else {
                //密文
                etUserPwdAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                iv_pass_control_again.setSelected(false);
                iv_pass_control_again.setImageResource(R.mipmap.ic_eye_close);
            }
            etUserPwdAgain.setSelection(etUserPwdAgain.getText().length());
        } else if (R.id.btn_regist == view.getId()) {
            // TextUtils.equals compares the two Editables by content, so "abc123" and "abc124"
            // show the mismatch toast and stop here.
            if (!TextUtils.equals(etUserPwd.getText(), etUserPwdAgain.getText())) {
                ToastUtils.showShort(getString(R.string.string_pwd_no_equals));
                return;
            }
            // Only the first field is validated, because the match check above has already made
            // both equal.
            if (!StringUtils2.isPasswordValid(etUserPwd.getText().toString())) {
                ToastUtils.showShort(getString(R.string.me_pass_contain_num_ch));
                return;
            }

            RetrievePwdParams retrievePwdParams = new RetrievePwdParams();
            // The code length is not rechecked here; the watcher enables the button only when the
            // code has at least 4 characters.
            retrievePwdParams.setNonce(etCode.getText().toString());
            // The password is lowercased before encryption, so "Abc123" and "abc123" send the same
            // value.
            retrievePwdParams.setPass(SignUtils.encrypt(etUserPwd.getText().toString().toLowerCase()));
            retrievePwdParams.setPhone(UserManager.getInstance().getUserInfo().getPhone());
            presenter.retrievePwd(retrievePwdParams);
        } else if (R.id.right_btn == view.getId()) {
            finish();
        }
    }

    @Override
    public void handleRetrievePwd(CommonResponse data) {
        ToastUtils.showShort(getString(R.string.string_setting_success));
        // Posts the event before finishing so subscribers hear of the change while this screen
        // closes.
        EventBus.getDefault().post(new ModifyPwdEvent());
        finish();

    }

    /**
     * Only onTextChanged is used; this callback and afterTextChanged are empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    /**
     * Runs on an edit to any of the three fields and re-reads all three. Example: passwords of 6
     * and 6 characters with a 3-character code disable the button and paint it grey; a fourth code
     * digit enables it in themeColor. A new rounded drawable is built on every call.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Editable etUserPwd = this.etUserPwd.getText();
        Editable etUserPwdAgain = this.etUserPwdAgain.getText();
        Editable etCode = this.etCode.getText();
        if (etUserPwd != null && etUserPwdAgain != null && etCode != null
                && etUserPwd.length() >= 6 && etUserPwdAgain.length() >= 6 && etCode.length() >= 4) {
            btn_regist.setEnabled(true);
            GradientDrawable drawable = new GradientDrawable();
            // ColorUtils turns the hex string, "#f54d42" by default, into the fill colour.
            drawable.setColor(ColorUtils.parseColor(themeColor));
            drawable.setCornerRadius(getResources().getDimension(R.dimen.dimen50));
            btn_regist.setBackground(drawable);
        } else {
            btn_regist.setEnabled(false);
            GradientDrawable drawable = new GradientDrawable();//创建drawable
            drawable.setColor(getResources().getColor(R.color.login_btn_unselect));
            drawable.setCornerRadius(getResources().getDimension(R.dimen.dimen50));
            btn_regist.setBackground(drawable);

        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
