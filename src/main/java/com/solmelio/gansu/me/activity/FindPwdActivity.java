/*
 * Resets a password by SMS code through FindPwdPresenter. sendCode checks the phone, disables the
 * send label and asks for a code, and handleSendCodeResult starts a 60-second countdown that
 * enables the label again. submit checks the phone, the code and the new password pair, then
 * passes the phone, the code as nonce and the hashed password to retrievePwd. On status 200 the
 * page closes; other statuses and errors only show the message.
 */
package com.solmelio.gansu.me.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.SignUtils;
import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.model.params.user.RetrievePwdParams;
import com.solmelio.gansu.dao.model.params.user.SendCodeParams;
import com.solmelio.gansu.dao.presenter.user.FindPwdPresenter;
import com.solmelio.gansu.dao.wrapper.user.FindPwdWrapper;
import com.solmelio.gansu.me.R;

/**
 * 找回密码: the SMS code sent to the phone and a new password (sent as on register: MD5 of the
 * lower-cased text). Afterwards the new password logs in.
 */
@Route(path = "/me/FindPwdActivity")
public class FindPwdActivity extends BaseActivity<FindPwdPresenter> implements FindPwdWrapper.View {
    private EditText etPhone;
    private EditText etCode;
    private EditText etPwd;
    private EditText etPwdAgain;
    private TextView tvSendCode;
    /**
     * Non-null only while the countdown runs; handleError and onDestroy depend on that.
     */
    private CountDownTimer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_pwd;
    }

    @Override
    protected void initData() {
        ImageButton leftBtn = findViewById(R.id.left_btn);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(v -> finish());
        TextView titleTv = findViewById(R.id.title_tv);
        titleTv.setText(getString(R.string.me_find_password));
        etPhone = findViewById(R.id.et_user_phone);
        etCode = findViewById(R.id.et_code);
        etPwd = findViewById(R.id.et_user_pwd);
        etPwdAgain = findViewById(R.id.et_user_pwd_again);
        tvSendCode = findViewById(R.id.tv_send_code);
        tvSendCode.setText(getString(R.string.pay_send_code));
        tvSendCode.setOnClickListener(v -> sendCode());
        Button btnSubmit = findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(v -> submit());
    }

    private String phone() {
        return etPhone.getText().toString().trim();
    }

    private void sendCode() {
        // Only the trimmed length is checked, so any 11 characters pass.
        if (phone().length() != 11) {
            ToastUtils.showCentered(getString(R.string.input_right_phone));
            return;
        }
        // The label stays disabled until the request answers, so repeated taps cannot ask for
        // several codes.
        tvSendCode.setClickable(false);
        SendCodeParams params = new SendCodeParams();
        params.setPhone(phone());
        presenter.sendCode(params);
    }

    private void submit() {
        String code = etCode.getText().toString().trim();
        // The password is not trimmed: leading or trailing spaces count toward its length and must
        // match in the repeat.
        String pwd = etPwd.getText().toString();
        if (phone().length() != 11) {
            ToastUtils.showCentered(getString(R.string.input_right_phone));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showCentered(getString(R.string.me_write_validate_code));
            return;
        }
        // Checks run in order and stop at the first failure: phone length, code present, at least
        // 6 characters, StringUtils2.isPasswordValid, then an equal repeat.
        if (pwd.length() < 6) {
            ToastUtils.showCentered(getString(R.string.pwd_length_not_right));
            return;
        }
        if (!StringUtils2.isPasswordValid(pwd)) {
            ToastUtils.showCentered(getString(R.string.me_pass_contain_num_ch));
            return;
        }
        if (!pwd.equals(etPwdAgain.getText().toString())) {
            ToastUtils.showCentered("两次输入的密码不一致");
            return;
        }
        RetrievePwdParams params = new RetrievePwdParams();
        params.setPhone(phone());
        params.setNonce(code);
        // Lower-casing before hashing makes "Abc123" and "abc123" give the same value.
        params.setPass(SignUtils.encrypt(pwd.toLowerCase()));
        presenter.retrievePwd(params);
    }

    @Override
    public void handleRetrieveResult(CommonResponse commonResponse) {
        if (commonResponse.status == 200) {
            ToastUtils.showShort("密码已重置，请重新登录");
            finish();
        } else {
            ToastUtils.showShort(commonResponse.msg);
        }
    }

    @Override
    public void handleSendCodeResult(CommonResponse commonResponse) {
        // When the send fails, the label is enabled again at once and no countdown starts.
        if (commonResponse.status != 200) {
            tvSendCode.setClickable(true);
            ToastUtils.showShort(commonResponse.msg);
            return;
        }
        ToastUtils.showShort(getString(R.string.string_code_send_success));
        timer = new CountDownTimer(60_000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Seconds are floored: with 30999 ms left, "(30s)" follows the send text.
                tvSendCode.setText(getString(R.string.pay_send_code) + "(" + millisUntilFinished / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                tvSendCode.setText(getString(R.string.pay_send_code));
                tvSendCode.setClickable(true);
                // Clearing the field marks that no countdown is running.
                timer = null;
            }
        }.start();
    }

    @Override
    public void handleError(boolean isSuccess, String tag, int errorCode, String msg) {
        // An error during a countdown leaves the label disabled; with no countdown running, a
        // failed code request enables it again.
        if (timer == null) {
            tvSendCode.setClickable(true);
        }
        ToastUtils.showShort(msg);
    }

    @Override
    public void setPresenter(FindPwdWrapper.Presenter presenter) {
        this.presenter = (FindPwdPresenter) presenter;
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so its callbacks do not reach a destroyed page.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
