/*
 * Lets the user set or change the payout account and payee name, confirmed by a verification code
 * requested for the user's phone. initData shows the masked phone number. In change mode with a
 * setting attached, it also prefills payee and account. It wires one watcher per field so the bind
 * button is clickable only while all three fields are non-blank. Tapping send starts a
 * sixty-second countdown and requests a code; tapping bind sends the field texts with the owner
 * media id to the presenter. Results arrive through the handle methods, and the countdown is
 * cancelled on a code-send error or on destroy.
 */
package com.solmelio.gansu.me.activity.account;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.subscribe.MediaSendAuthCodeLogic;
import com.solmelio.gansu.dao.model.params.subscribe.MediaSendAuthCodeParams;
import com.solmelio.gansu.dao.model.params.user.MediaPaySetParams;
import com.solmelio.gansu.dao.model.response.user.AccountSettingResponse;
import com.solmelio.gansu.dao.model.response.user.BindWxStatusResponse;
import com.solmelio.gansu.dao.presenter.user.PayTypeBindPresenter;
import com.solmelio.gansu.dao.wrapper.user.PayTypeBindWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.R2;

@Route(path = "/me/activity/account/ZfbSettingActivity")
public class ZfbSettingActivity extends BaseActivity<PayTypeBindPresenter> implements PayTypeBindWrapper.View {

    @BindView(R2.id.left_btn)
    ImageButton leftBtn;
    @BindView(R2.id.title_tv)
    TextView titleTv;
    @BindView(R2.id.right_tv)
    TextView right_tv;
    @BindView(R2.id.send_code)
    TextView send_code;
    @BindView(R2.id.pay_bind_tv)
    TextView pay_bind_tv;
    @BindView(R2.id.pay_phone_tv)
    TextView pay_phone_tv;
    @BindView(R2.id.pay_collection_et)
    EditText pay_collection_et;
    @BindView(R2.id.pay_account_et)
    EditText pay_account_et;
    @BindView(R2.id.pay_code_et)
    EditText pay_code_et;
    /**
     * True when the intent's "isBind" extra is set. Only then is the passed setting read, so
     * otherwise accountSetting stays null and both fields start empty.
     */
    private boolean bindMode;
    private AuthCodeTimer authCodeTimer; // 定时器
    private AccountSettingResponse accountSetting;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zfb_setting;
    }

    @Override
    public void setPresenter(PayTypeBindWrapper.Presenter presenter) {
        this.presenter = (PayTypeBindPresenter) presenter;
    }

    @Override
    protected void initData() {
        bindMode = getIntent().getBooleanExtra("isBind",false);
        leftBtn.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.pay_setting_zfb);
        right_tv.setVisibility(View.GONE);
        String phone = UserManager.getInstance().getUserInfo().getPhone();
        if (!TextUtils.isEmpty(phone)){
            // Only 11-character numbers are masked, keeping the first three and last four
            // characters, e.g. 12345678901 becomes 123****8901. Other lengths are shown as they
            // are.
            if (phone.length() == 11)
                phone = phone.substring(0, 3) + "****" + phone.substring(7, 11);
        }
        pay_phone_tv.setText(phone);
        if (bindMode){
            pay_bind_tv.setText(getString(R.string.pay_zfb_change_bind));
            accountSetting = (AccountSettingResponse) getIntent().getParcelableExtra("response");
        } else {
            pay_bind_tv.setText(getString(R.string.pay_zfb_bind));
        }
        if(accountSetting != null){
            pay_collection_et.setText(accountSetting.getAliPayee());
            pay_account_et.setText(accountSetting.getAliAccount());
        }
        // The button starts disabled and is enabled only by a watcher that sees all three fields
        // filled, so prefilled payee and account still need a code typed.
        pay_bind_tv.setClickable(false);
        pay_bind_tv.setBackgroundResource(R.drawable.me_bg_not_zfb);
        pay_collection_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isFormFilled()) {//..当表单填写完整时使绑定按钮可点击
                    pay_bind_tv.setClickable(true);
                    // The theme flag picks the enabled background: 0 selects me_bg_blue_logon, any
                    // other value me_bg_logon.
                    if (AppThemeInstance.getInstance().getNormalModeFlag() == 0){
                        pay_bind_tv.setBackgroundResource(R.drawable.me_bg_blue_logon);
                    }else {
                        pay_bind_tv.setBackgroundResource(R.drawable.me_bg_logon);
                    }
                } else {
                    pay_bind_tv.setClickable(false);
                    pay_bind_tv.setBackgroundResource(R.drawable.me_bg_not_zfb);
                }
            }
        });
        // Same rule as the payee watcher. Each field needs its own watcher because an edit to any
        // of the three can complete or empty the form.
        pay_account_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isFormFilled()) {//..当表单填写完整时使绑定按钮可点击
                    pay_bind_tv.setClickable(true);
                    if (AppThemeInstance.getInstance().getNormalModeFlag() == 0){
                        pay_bind_tv.setBackgroundResource(R.drawable.me_bg_blue_logon);
                    }else {
                        pay_bind_tv.setBackgroundResource(R.drawable.me_bg_logon);
                    }
                } else {
                    pay_bind_tv.setClickable(false);
                    pay_bind_tv.setBackgroundResource(R.drawable.me_bg_not_zfb);
                }
            }
        });
        // The code field follows the same enable rule, so typing the last missing value turns the
        // button on.
        pay_code_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isFormFilled()) {//..当表单填写完整时使绑定按钮可点击
                    pay_bind_tv.setClickable(true);
                    if (AppThemeInstance.getInstance().getNormalModeFlag() == 0){
                        pay_bind_tv.setBackgroundResource(R.drawable.me_bg_blue_logon);
                    }else {
                        pay_bind_tv.setBackgroundResource(R.drawable.me_bg_logon);
                    }
                } else {
                    pay_bind_tv.setClickable(false);
                    pay_bind_tv.setBackgroundResource(R.drawable.me_bg_not_zfb);
                }
            }
        });

    }

    /**
     * Values are trimmed before the check, so a field holding only spaces counts as empty: "  "
     * fails while " a " passes.
     */
    private boolean isFormFilled() {
        String collection = pay_collection_et.getText().toString().trim();
        String account = pay_account_et.getText().toString().trim();
        String code = pay_code_et.getText().toString().trim();
        return !TextUtils.isEmpty(collection) && !TextUtils.isEmpty(account) && !TextUtils.isEmpty(code);
    }

    @OnClick({R2.id.left_btn, R2.id.send_code, R2.id.pay_bind_tv})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.left_btn) {
            finish();
        } else if (i == R.id.send_code) {
            sendAuthCode();
        } else if (i == R.id.pay_bind_tv) {
            // The request is built from the field texts as typed plus the owner media id; the
            // outcome arrives in handleMediaPaySet or handleError.
            MediaPaySetParams params = new MediaPaySetParams();
            params.setAliAccount(pay_account_et.getText().toString());
            params.setAliPayee(pay_collection_et.getText().toString());
            params.setInputCode(pay_code_et.getText().toString());
            params.setMediaId(UserManager.getInstance().getOwnerMediaId());
            presenter.requestMediaPaySet(params);
        }
    }

    private void sendAuthCode() {
        // Cancelling the old timer first stops a repeated tap from leaving two countdowns writing
        // to the same button.
        if (authCodeTimer != null) {
            authCodeTimer.cancel();
            authCodeTimer = null;
        }
        // 60 000 ms in 1 000 ms steps, so the label updates about once a second until onFinish
        // resets it.
        authCodeTimer = new AuthCodeTimer(60 * 1000, 1000);
        authCodeTimer.start();
        MediaSendAuthCodeParams params = new MediaSendAuthCodeParams();
        params.setPhone(UserManager.getInstance().getUserInfo().getPhone());
        presenter.requestSendAuthCode(params);
    }

    private void cancelTimer() {
        if (authCodeTimer != null) {
            authCodeTimer.cancel();
            authCodeTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks from touching the button after the screen is destroyed.
        cancelTimer();
        super.onDestroy();
    }

    @Override
    public void handleError(boolean empty, String logicName, int errorCode, String errorMsg) {
        // Only a failure of the code-send logic, matched by class name ignoring case, stops the
        // countdown and re-enables the send button. Every error is still toasted.
        if (MediaSendAuthCodeLogic.class.getName().equalsIgnoreCase(logicName)) {
            cancelTimer();
            if (send_code != null) {
                send_code.setClickable(true);
                send_code.setText("获取验证码");
            }
        }
        ToastUtils.showShort(errorMsg);
    }


    @Override
    public void handleMediaPaySet(CommonResponse response) {
        if (response != null) {
            ToastUtils.showShort(response.msg);
            // The screen closes only when the response reports success and also carries status
            // 200. Otherwise the message is shown and the form stays open for another try.
            if (response._success && response.status == 200) {
                finish();
            }
        }
    }

    @Override
    public void handleBindWxStatus(BindWxStatusResponse response) {

    }

    @Override
    public void handleSendAuthCode(CommonResponse response) {
        // Only the server message is shown. The countdown started in sendAuthCode keeps running
        // until it finishes or an error cancels it.
        if (response != null) {
            ToastUtils.showShort(response.msg);
        }
    }


    /**
     * Countdown that locks the send button and shows the seconds left, then unlocks it and resets
     * its label when time runs out.
     */
    class AuthCodeTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         */
        public AuthCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (send_code != null) {
                send_code.setClickable(false);
                // Integer division truncates first, e.g. 59 400 ms left shows as 59.
                send_code.setText(Math.round(millisUntilFinished / 1000L) + "s后重试");
            }
        }

        @Override
        public void onFinish() {
            if (send_code != null) {
                send_code.setClickable(true);
                send_code.setText("获取验证码");
            }
        }
    }
}
