/*
 * Asks whether the user's account is linked, shows the result and, when it is linked, collects a
 * verification code sent to the user's phone to confirm the payment binding. initView requests the
 * bind status through PayTypeBindPresenter. handleBindWxStatus or handleError then draws either
 * the linked state, with nickname, masked phone and code entry, or the failure state. The label of
 * pay_bind_tv doubles as the mode: when it reads the confirm-bind string, onViewClicked submits
 * the code plus the stored status response via requestMediaPaySet; otherwise it hands back to the
 * host through AuthorizationCallback. A 60-second CodeCountDownTimer throttles the send-code label
 * and is cancelled on error and in onDestroy.
 */
package com.solmelio.gansu.me.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.base.BasePresenterFragment;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.subscribe.MediaSendAuthCodeLogic;
import com.solmelio.gansu.dao.logic.user.BindWxStatusLogic;
import com.solmelio.gansu.dao.model.params.subscribe.MediaSendAuthCodeParams;
import com.solmelio.gansu.dao.model.params.user.AccountSettingParams;
import com.solmelio.gansu.dao.model.params.user.MediaPaySetParams;
import com.solmelio.gansu.dao.model.response.user.BindWxStatusResponse;
import com.solmelio.gansu.dao.presenter.user.PayTypeBindPresenter;
import com.solmelio.gansu.dao.wrapper.user.PayTypeBindWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.R2;
import com.solmelio.gansu.me.widget.AuthorizationCallback;

public class WxQueryBindStatusFragment extends BasePresenterFragment<PayTypeBindPresenter> implements PayTypeBindWrapper.View {


    @BindView(R2.id.content_layout)
    LinearLayout content_layout;
    @BindView(R2.id.pay_bind_tv)
    TextView pay_bind_tv;
    @BindView(R2.id.status_img)
    TextView status_img;
    @BindView(R2.id.wx_nick_name)
    TextView wx_nick_name;
    @BindView(R2.id.wx_phone)
    TextView wx_phone;
    @BindView(R2.id.pay_code_et)
    EditText pay_code_et;
    @BindView(R2.id.send_code)
    TextView send_code;
    @BindView(R2.id.empty_view)
    EmptyLayout empty_view;

    /**
     * At most one countdown runs at a time, because each new send cancels the previous timer
     * before replacing it.
     */
    private CodeCountDownTimer sendCodeTimer;
    /**
     * Holds the last status response; onViewClicked reads its nickname and open id when
     * submitting, so submission relies on handleBindWxStatus having run with a response.
     */
    private BindWxStatusResponse wxStatusResponse;
    private AuthorizationCallback clickCallback;

    public WxQueryBindStatusFragment() {
    }


    /**
     * 发送验证码
     */
    private void sendAuthCodeWithCountdown() {
        //取消之前的倒计时
        if (sendCodeTimer != null) {
            sendCodeTimer.cancel();
            sendCodeTimer = null;
        }
        // 60 000 ms in 1 000 ms steps gives about sixty onTick calls. The timer starts before the
        // request is sent, so the label locks at once whatever the server answers.
        sendCodeTimer = new CodeCountDownTimer(60 * 1000, 1000);
        sendCodeTimer.start();
        MediaSendAuthCodeParams params = new MediaSendAuthCodeParams();
        params.setPhone(UserManager.getInstance().getUserInfo().getPhone());
        // Errors for this request arrive in handleError tagged with MediaSendAuthCodeLogic, which
        // stops the countdown and unlocks the label.
        presenter.requestSendAuthCode(params);
    }

    /**
     * 取消倒计时
     */
    private void cancelCountdown() {
        if (sendCodeTimer != null) {
            sendCodeTimer.cancel();
            sendCodeTimer = null;
        }
    }

    public static WxQueryBindStatusFragment newInstance() {
        return new WxQueryBindStatusFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wx_query_bind_status;
    }

    @Override
    public void handleBindWxStatus(BindWxStatusResponse response) {
        if (response != null) {
            // Any non-null response hides the loading view; only a null response switches it to
            // the no-data state.
            empty_view.setErrorType(EmptyLayout.HIDE_LAYOUT);
            wxStatusResponse = response;
            // When _success is false, no further views change, and pay_bind_tv stays unclickable
            // as initView left it.
            if (response._success) {
                if (response.status == 200) {
                    content_layout.setVisibility(View.VISIBLE);
                    wx_nick_name.setText(response.getNickName());
                    //设置用户手机号
                    String phoneNumber = UserManager.getInstance().getUserInfo().getPhone();
                    // Only an 11-character number is masked: 12345678901 becomes 123****8901.
                    // Other lengths and empty values are shown unchanged.
                    if (!TextUtils.isEmpty(phoneNumber)
                            && phoneNumber.length() == 11) {
                        phoneNumber = phoneNumber.substring(0, 3)
                                + "****"
                                + phoneNumber.substring(7, 11);
                    }
                    wx_phone.setText(phoneNumber);
                    // Setting this exact string switches onViewClicked to the submit branch.
                    pay_bind_tv.setText(getResources().getString(R.string.pay_wx_confirm_bind));
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_wx_is_bind_status);
                    // setCompoundDrawables needs explicit bounds, so the drawable's minimum size
                    // is used.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    status_img.setCompoundDrawables(null, drawable, null, null);
                    status_img.setText(getResources().getString(R.string.pay_wx_authorization_successful));
                    pay_code_et.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // The confirm button becomes clickable and themed once the code field
                            // holds at least one character, and turns grey and locks again when
                            // the field is cleared.
                            if (s.length() > 0) {
                                pay_bind_tv.setClickable(true);
                                if (AppThemeInstance.getInstance().getNormalModeFlag() == 0) {
                                    pay_bind_tv.setBackgroundResource(R.drawable.me_bg_blue_logon);
                                } else {
                                    pay_bind_tv.setBackgroundResource(R.drawable.me_bg_logon);
                                }
                            } else {
                                pay_bind_tv.setClickable(false);
                                pay_bind_tv.setBackgroundResource(R.drawable.me_bg_not_login);
                            }
                        }
                    });
                } else {
                    //未绑定成功
                    content_layout.setVisibility(View.GONE);
                    // A status other than 200 shows the failure state with the retry label, which
                    // sends clicks to the host callback instead of submitting.
                    pay_bind_tv.setText(getResources().getString(R.string.pay_wx_confirm_again));
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_wx_un_bind_status);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    status_img.setCompoundDrawables(null, drawable, null, null);
                    status_img.setText(getResources().getString(R.string.pay_wx_authorization_failure));
                    pay_bind_tv.setClickable(true);
                    if (AppThemeInstance.getInstance().getNormalModeFlag() == 0) {
                        pay_bind_tv.setBackgroundResource(R.drawable.me_bg_blue_logon);
                    } else {
                        pay_bind_tv.setBackgroundResource(R.drawable.me_bg_logon);
                    }
                }
            }
        } else {
            empty_view.setErrorType(EmptyLayout.NODATA);
        }
    }

    @Override
    public void handleError(boolean isCancel, String logic, int code, String error) {
        // Errors are told apart by the logic class name, compared case-insensitively.
        if (MediaSendAuthCodeLogic.class.getName().equalsIgnoreCase(logic)) {
            cancelCountdown();
            // The view may already be unbound when the error arrives, hence the null check.
            if (send_code != null) {
                send_code.setClickable(true);
                send_code.setText("获取验证码");
            }
            ToastUtils.showShort(error);
        } else if (BindWxStatusLogic.class.getName().equalsIgnoreCase(logic)) {
            //显示微信授权失败
            empty_view.setErrorType(EmptyLayout.HIDE_LAYOUT);
            content_layout.setVisibility(View.GONE);
            pay_bind_tv.setText(getResources().getString(R.string.pay_wx_confirm_again));
            Drawable drawable = getResources().getDrawable(R.drawable.ic_wx_un_bind_status);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            status_img.setCompoundDrawables(null, drawable, null, null);
            status_img.setText(getResources().getString(R.string.pay_wx_authorization_failure));
            pay_bind_tv.setClickable(true);
            if (AppThemeInstance.getInstance().getNormalModeFlag() == 0) {
                pay_bind_tv.setBackgroundResource(R.drawable.me_bg_blue_logon);
            } else {
                pay_bind_tv.setBackgroundResource(R.drawable.me_bg_logon);
            }
        } else {
            ToastUtils.showShort(error);
        }
    }

    @Override
    public void handleMediaPaySet(CommonResponse response) {
        if (response != null) {
            ToastUtils.showShort(response.msg);
            // The activity closes only when the save succeeded with status 200; otherwise the
            // server message in the toast is all the user sees.
            if (response._success && response.status == 200) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void handleSendAuthCode(CommonResponse response) {
        if (response != null) {
            ToastUtils.showShort(response.msg);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        if (!(context instanceof AuthorizationCallback)) {
            throw new RuntimeException(context.toString() + " must implement ClickCall");
        }
        this.clickCallback = (AuthorizationCallback) context;
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        // Cancelling here stops ticks from reaching a destroyed fragment.
        cancelCountdown();
        super.onDestroy();
    }

    @OnClick({R2.id.send_code, R2.id.pay_bind_tv})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.send_code) {
            sendAuthCodeWithCountdown();
        } else if (i == R.id.pay_bind_tv) {
            // The mode is read from the button label rather than from a flag, so changing these
            // strings changes the behaviour.
            if (TextUtils.equals(pay_bind_tv.getText().toString(), getResources().getString(R.string.pay_wx_confirm_bind))) {
                // An empty code sends nothing; the TextWatcher normally keeps the button
                // unclickable in that case.
                if (TextUtils.isEmpty(pay_code_et.getText().toString())) {
                    //判断非空
                    return;
                }
                MediaPaySetParams params = new MediaPaySetParams();
                params.setWechatName(wxStatusResponse.getNickName());
                params.setWechatOpenId(wxStatusResponse.getOpenId());
                params.setInputCode(pay_code_et.getText().toString());
                params.setMediaId(UserManager.getInstance().getMediaId());
                presenter.requestMediaPaySet(params);
            } else {
                if (clickCallback != null) {
                    clickCallback.onPromptCallback();
                }
            }
        }
    }

    @Override
    protected void initView() {
        // The loading state stays until handleBindWxStatus or handleError replaces it.
        empty_view.setErrorType(EmptyLayout.NETWORK_LOADING);
        AccountSettingParams params = new AccountSettingParams();
        params.setMediaId(UserManager.getInstance().getMediaId());
        presenter.requestBindWxStatus(params);
        // The button stays locked until the status answer or a typed code enables it.
        pay_bind_tv.setClickable(false);
    }

    @Override
    public void setPresenter(PayTypeBindWrapper.Presenter presenter) {
        // The cast requires a PayTypeBindPresenter.
        this.presenter = (PayTypeBindPresenter) presenter;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below API M, the host check and capture are repeated here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (!(activity instanceof AuthorizationCallback)) {
                throw new RuntimeException(activity.toString() + " must implement ClickCall");
            }
            this.clickCallback = (AuthorizationCallback) activity;
        }
    }

    /**
     * Drives the send-code label: locked with a seconds countdown while running, then unlocked
     * with its original text when finished.
     */
    class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (send_code != null) {
                send_code.setClickable(true);
                send_code.setText("获取验证码");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (send_code != null) {
                send_code.setClickable(false);
                // Integer division truncates before Math.round, so 59 400 ms left shows 59s.
                send_code.setText("重新发送(" + Math.round(millisUntilFinished / 1000) + "s)");
            }
        }
    }
}
