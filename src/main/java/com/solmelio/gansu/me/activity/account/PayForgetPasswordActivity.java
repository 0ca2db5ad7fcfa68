/*
 * Lets a user who forgot the pay password prove ownership of the bound phone with an SMS code. A
 * tap on pay_send_code asks the presenter to send a code, and handleSendAuthCode then runs a
 * 60-second countdown on that button. When PasswordEditText reports six digits, onTextFinish sends
 * the phone and code for validation. handleValidationCode then opens the password setting screen
 * or clears the field. The send button stays unclickable from the tap until a rejected answer, an
 * error with no countdown running, or the end of the countdown; onDestroy cancels a running
 * countdown.
 */
package com.solmelio.gansu.me.activity.account;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.subscribe.MediaSendAuthCodeParams;
import com.solmelio.gansu.dao.presenter.user.PayForgetPasswordPresenter;
import com.solmelio.gansu.dao.wrapper.user.PayForgetPasswordWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.widget.PasswordEditText;

/**
 * 忘记支付密码: a code is sent to the account's phone; once the six digits typed are accepted the
 * pay password is set anew (PaySettingPasswordActivity, status 2).
 */
@Route(path = "/me/activity/account/PayForgetPasswordActivity")
public class PayForgetPasswordActivity extends BaseActivity<PayForgetPasswordPresenter> implements PayForgetPasswordWrapper.View {
    ImageButton leftBtn;
    TextView titleTv;
    TextView psw_status_tv;
    PasswordEditText pay_code_et;
    TextView pay_send_code;

    /**
     * Non-null only while a countdown runs, so handleError can tell whether the send button may be
     * re-enabled.
     */
    private CountDownTimer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_forget_password;
    }

    @Override
    protected void initData() {
        leftBtn.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.pay_forget_password);
        String phone = UserManager.getInstance().getPhone();
        // Masks the middle four digits of an eleven-digit number, e.g. 12345678901 shows as
        // 123****8901; with no phone bound the user is asked to bind one first.
        psw_status_tv.setText(TextUtils.isEmpty(phone) ? "请先绑定手机号"
                : "验证码将发送至 " + phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        pay_send_code.setText(getString(R.string.pay_send_code));
        pay_code_et.setOnTextFinishListener(new PasswordEditText.OnTextFinishListener() {
            @Override
            public void onTextChanged(int length) {
            }

            @Override
            public void onTextFinish(CharSequence text, int length) {
                // Fires on every edit that leaves six digits, so retyping the last digit sends the
                // code for validation again.
                MediaSendAuthCodeParams params = new MediaSendAuthCodeParams();
                params.setPhone(UserManager.getInstance().getPhone());
                params.setAuthCode(text.toString());
                presenter.requestValidationCode(params);
            }
        });
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.pay_send_code) {
            String phone = UserManager.getInstance().getPhone();
            // With no bound phone, the bind-phone screen opens instead of a code being sent.
            if (TextUtils.isEmpty(phone)) {
                ARouter.getInstance().build("/me/bindPhone").navigation(this);
                return;
            }
            // Disabled before the request so that repeated taps cannot ask for several codes while
            // the answer is pending.
            pay_send_code.setClickable(false);
            MediaSendAuthCodeParams params = new MediaSendAuthCodeParams();
            params.setPhone(phone);
            presenter.requestSendAuthCode(params);
        }
    }

    @Override
    public void handleSendAuthCode(CommonResponse response) {
        // Any status other than 200 gives the button back at once and shows the server's message.
        if (response.status != 200) {
            pay_send_code.setClickable(true);
            ToastUtils.showShort(response.msg);
            return;
        }
        ToastUtils.showShort(getString(R.string.string_code_send_success));
        // Ticks every second for 60 seconds; with 45300 ms left the label reads 45s后重试, since the
        // integer division drops the fraction.
        timer = new CountDownTimer(60_000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                pay_send_code.setText(millisUntilFinished / 1000 + "s后重试");
            }

            @Override
            public void onFinish() {
                pay_send_code.setText(getString(R.string.pay_send_code));
                pay_send_code.setClickable(true);
                timer = null;
            }
        }.start();
    }

    @Override
    public void handleValidationCode(CommonResponse response) {
        if (response.status == 200) {
            ARouter.getInstance().build("/me/activity/account/PaySettingPasswordActivity")
                    .withInt("status", 2)
                    .navigation();
            finish();
        } else {
            // Clearing the field reports length 0 to the listener, which never reaches
            // onTextFinish, so the user can type a fresh code.
            pay_code_et.setText("");
            ToastUtils.showShort(response.msg);
        }
    }

    @Override
    public void handleError(boolean isSuccess, String tag, int errorCode, String msg) {
        // An error during validation while a countdown runs leaves the button locked until
        // onFinish.
        if (timer == null) {
            pay_send_code.setClickable(true);
        }
        ToastUtils.showShort(msg);
    }

    @Override
    public void setPresenter(PayForgetPasswordWrapper.Presenter presenter) {
        this.presenter = (PayForgetPasswordPresenter) presenter;
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks from writing to the button after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
