/*
 * Runs the SMS-code flow for binding or changing the phone number through
 * BindOrModifyPhonePresenter. initData reads once whether the user already has a phone, and that
 * fixes the mode for the page's life. sendCode and submit check input and call the presenter,
 * whose results come back through the handle methods. The send-code label is disabled while a
 * request or the 60-second countdown is pending, and enabled again on failure or when the timer
 * ends. On success phoneChanged writes the submitted number into the stored user and closes with
 * RESULT_OK.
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
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.user.BindPhoneParams;
import com.solmelio.gansu.dao.model.params.user.ChangePhoneParams;
import com.solmelio.gansu.dao.model.params.user.SendCodeParams;
import com.solmelio.gansu.dao.model.response.user.BindPhoneResult;
import com.solmelio.gansu.dao.model.response.user.IsNeedMergeResult;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.dao.presenter.user.BindOrModifyPhonePresenter;
import com.solmelio.gansu.dao.wrapper.user.BindOrModifyPhoneWrapper;
import com.solmelio.gansu.me.R;

/**
 * 绑定手机号 / 更换手机号: a phone number and the SMS code sent to it. A user without a phone binds
 * one; a user with one changes it. The stored user then carries the new number.
 */
@Route(path = "/me/bindPhone")
public class BindPhoneActivity extends BaseActivity<BindOrModifyPhonePresenter> implements BindOrModifyPhoneWrapper.View {
    /**
     * Wait before another code may be sent, in milliseconds, so 60 seconds.
     */
    private static final long CODE_INTERVAL = 60_000L;

    private EditText etPhone;
    private EditText etCode;
    private TextView tvSendCode;
    private Button btnSubmit;
    /**
     * True when the user already had a phone at start; it picks change over bind for the title,
     * the request type and the success toast.
     */
    private boolean modify;
    /**
     * The number is captured at submit time, so edits to the field while the request runs do not
     * change what gets saved.
     */
    private String submittedPhone;
    /**
     * Non-null only while the countdown runs; handleError and onDestroy rely on that.
     */
    private CountDownTimer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initData() {
        modify = UserManager.getInstance().isBindPhone();
        ImageButton leftBtn = findViewById(R.id.left_btn);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(v -> finish());
        TextView titleTv = findViewById(R.id.title_tv);
        titleTv.setText(modify ? "更换手机号" : "绑定手机号");
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        tvSendCode = findViewById(R.id.tv_send_code);
        btnSubmit = findViewById(R.id.btn_submit);
        tvSendCode.setText(getString(R.string.pay_send_code));
        tvSendCode.setOnClickListener(v -> sendCode());
        btnSubmit.setOnClickListener(v -> submit());
    }

    private String phone() {
        return etPhone.getText().toString().trim();
    }

    private void sendCode() {
        // Only the trimmed length is checked, so any 11 characters pass, digits or not.
        if (phone().length() != 11) {
            ToastUtils.showCentered(getString(R.string.input_right_phone));
            return;
        }
        // The label is disabled before the request so repeated taps cannot ask for several codes;
        // handleSendCodeResult or handleError enables it again.
        tvSendCode.setClickable(false);
        SendCodeParams params = new SendCodeParams();
        params.setPhone(phone());
        presenter.sendCode(params);
    }

    private void submit() {
        String code = etCode.getText().toString().trim();
        if (phone().length() != 11) {
            ToastUtils.showCentered(getString(R.string.input_right_phone));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showCentered(getString(R.string.me_write_validate_code));
            return;
        }
        submittedPhone = phone();
        String userId = UserManager.getInstance().getUserId();
        // Both requests carry the same phone, the code as nonce and the user id; only the params
        // type and the presenter call differ.
        if (modify) {
            ChangePhoneParams params = new ChangePhoneParams();
            params.setPhone(submittedPhone);
            params.setNonce(code);
            params.setUserId(userId);
            presenter.modifyPhone(params);
        } else {
            BindPhoneParams params = new BindPhoneParams();
            params.setPhone(submittedPhone);
            params.setNonce(code);
            params.setUserId(userId);
            presenter.bindPhone(params);
        }
    }

    private void phoneChanged() {
        // Sets the new number on the cached user and saves it, so later reads through UserManager
        // see the bound phone.
        UserInfoBean user = UserManager.getInstance().getUserInfo();
        user.setPhone(submittedPhone);
        UserManager.getInstance().saveUserInfo(user);
        ToastUtils.showShort(modify ? "手机号已更换" : "手机号已绑定");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void handleBindPhoneResult(BindPhoneResult bindPhoneResult) {
        if (bindPhoneResult.status == 200) {
            phoneChanged();
        } else {
            ToastUtils.showShort(bindPhoneResult.msg);
        }
    }

    @Override
    public void handleModifyPhoneResult(CommonResponse commonResponse) {
        if (commonResponse.status == 200) {
            phoneChanged();
        } else {
            ToastUtils.showShort(commonResponse.msg);
        }
    }

    @Override
    public void handleSendCodeResult(CommonResponse commonResponse) {
        if (commonResponse.status != 200) {
            tvSendCode.setClickable(true);
            ToastUtils.showShort(commonResponse.msg);
            return;
        }
        ToastUtils.showShort(getString(R.string.string_code_send_success));
        timer = new CountDownTimer(CODE_INTERVAL, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the seconds: with 45300 ms left, the label shows the
                // send text followed by "(45s)".
                tvSendCode.setText(getString(R.string.pay_send_code) + "(" + millisUntilFinished / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                tvSendCode.setText(getString(R.string.pay_send_code));
                tvSendCode.setClickable(true);
                timer = null;
            }
        }.start();
    }

    @Override
    public void handleIsNeedMergeResult(IsNeedMergeResult isNeedMergeResult) {
    }

    @Override
    public void handleError(boolean isSuccess, String tag, int errorCode, String msg) {
        // A running countdown means the code was already sent, so an error from the bind or change
        // request must not enable sending early.
        if (timer == null) {
            tvSendCode.setClickable(true);
        }
        ToastUtils.showShort(msg);
    }

    @Override
    public void setPresenter(BindOrModifyPhoneWrapper.Presenter presenter) {
        this.presenter = (BindOrModifyPhonePresenter) presenter;
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so onTick does not touch views after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
