/*
 * One screen class drives both steps of entering a new payment password. The first instance
 * collects the password, then opens a second instance of itself with confirm=true and the first
 * password as extras. The confirm instance compares the second entry and enables the complete
 * button on a match; pressing that button sends the first password to the presenter, and the
 * result arrives in handlePaySettingPassword. On a mismatch the confirm instance posts an event
 * and closes, and the first instance, still underneath, clears its field and shows its error. The
 * status extra only picks one of three titles and is passed on to the second step.
 */
package com.solmelio.gansu.me.activity.account;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.media.utils.AndroidUtil;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.events.PaySettingPasswordEvent;
import com.solmelio.gansu.dao.model.params.user.PaySettingPasswordParams;
import com.solmelio.gansu.dao.model.response.user.PaySettingPasswordResponse;
import com.solmelio.gansu.dao.presenter.user.PaySettingPasswordPresenter;
import com.solmelio.gansu.dao.wrapper.user.PaySettingPasswordWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.R2;
import com.solmelio.gansu.me.widget.PasswordEditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/me/activity/account/PaySettingPasswordActivity")
public class PaySettingPasswordActivity extends BaseActivity<PaySettingPasswordPresenter> implements PaySettingPasswordWrapper.View {
    @BindView(R2.id.left_btn)
    ImageButton leftBtn;
    @BindView(R2.id.title_tv)
    TextView titleTv;
    @BindView(R2.id.pay_setting_psw_complete_tv)
    TextView pay_setting_psw_complete_tv;
    @BindView(R2.id.pay_password_et)
    PasswordEditText pay_password_et;
    @BindView(R2.id.pay_password_status)
    TextView pay_password_status;
    @BindView(R2.id.psw_status_tv)
    TextView psw_status_tv;
    /**
     * Title selector read from the intent. Values other than 0, 1 and 2 leave the title untouched.
     */
    private int payStatus = 0;
    /**
     * False on the first entry step and true on the confirm step. It decides how every listener
     * and the event handler below behave.
     */
    private boolean isConfirm = false;
    /**
     * Password from the first step. It is only set on the confirm instance and is null on the
     * first.
     */
    private String firstPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_setting_password;
    }

    @Override
    public void setPresenter(PaySettingPasswordWrapper.Presenter presenter) {
        this.presenter = (PaySettingPasswordPresenter) presenter;
    }

    /**
     * On the confirm step the error text is INVISIBLE rather than GONE, so it keeps its space. The
     * complete button starts disabled and waits for a matching entry.
     */
    private void updateViewState() {
        if (isConfirm) {
            psw_status_tv.setText(R.string.pay_setting_nagain_psw);
            pay_password_status.setVisibility(View.INVISIBLE);
            pay_setting_psw_complete_tv.setVisibility(View.VISIBLE);
            //初次进入确认按钮置灰
            pay_setting_psw_complete_tv.setClickable(false);
            pay_setting_psw_complete_tv.setBackgroundResource(R.drawable.me_bg_not_login);
        } else {
            psw_status_tv.setText(R.string.pay_setting_new_psw);
            pay_password_status.setVisibility(View.GONE);
            pay_setting_psw_complete_tv.setVisibility(View.GONE);
        }

    }

    /**
     * Returns true because onSettingPswEvent below depends on this activity receiving EventBus
     * events.
     */
    @Override
    public boolean isEventBus() {
        return true;
    }

    /**
     * Runs on the main thread because it changes views. The confirm instance that posts the event
     * skips it through the isConfirm check, so only the first-step instance resets.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingPswEvent(PaySettingPasswordEvent event) {
        //两次密码不一致，回到首次输入页重新输入
        if (!isConfirm) {
            pay_password_et.setText("");
            // Shows the mismatch message on the first-step screen, which the user sees again once
            // the confirm screen finishes.
            pay_password_status.setVisibility(View.VISIBLE);
            pay_setting_psw_complete_tv.setClickable(false);
            pay_setting_psw_complete_tv.setBackgroundResource(R.drawable.me_bg_not_login);
            pay_password_et.setFocusable(true);
            pay_password_et.setFocusableInTouchMode(true);
            pay_password_et.requestFocus();
            pay_password_et.postDelayed(() -> AndroidUtil.showSoftInput(PaySettingPasswordActivity.this, pay_password_et), 200);
        }

    }

    @Override
    public void handlePaySettingPassword(PaySettingPasswordResponse response) {
        // Success needs all three conditions: a response, _success set, and status 200. Anything
        // else, including a null response, shows the failure toast.
        if (response != null && response._success && response.status == 200) {
            ToastUtils.showShort("设置成功");
            NavigationUtils.navigateIfLoggedIn("/me/activity/account/AccountSettingActivity");
        } else {
            ToastUtils.showShort("设置失败");
        }
    }


    @Override
    protected void initData() {
        // Read from the intent each time the screen is created. Missing extras give status 0,
        // confirm false and a null first password, which is the first step of setting a password.
        payStatus = getIntent().getIntExtra("status", 0);
        isConfirm = getIntent().getBooleanExtra("confirm", false);
        firstPassword = getIntent().getStringExtra("firstPassword");
        leftBtn.setVisibility(View.VISIBLE);
        if (payStatus == 0) {
            titleTv.setText(R.string.pay_setting_password);
        } else if (payStatus == 1) {
            titleTv.setText(R.string.pay_change_password);
        } else if (payStatus == 2) {
            titleTv.setText(R.string.pay_forget_password);
        }

        //初始化试图
        updateViewState();
        pay_password_et.setFocusable(true);
        pay_password_et.setFocusableInTouchMode(true);
        pay_password_et.requestFocus();
        pay_password_et.postDelayed(() -> AndroidUtil.showSoftInput(PaySettingPasswordActivity.this, pay_password_et), 200);
        pay_password_et.setOnTextFinishListener(new PasswordEditText.OnTextFinishListener() {
            @Override
            public void onTextFinish(CharSequence content, int type) {
                if (isConfirm) {
                    // On the confirm step, an empty first password means the step was opened
                    // without one, so the entry is ignored.
                    if (TextUtils.isEmpty(firstPassword)) {
                        return;
                    }
                    //过滤第二次密码不一致
                    boolean isSame = TextUtils.equals(firstPassword, content.toString());
                    // A match makes the complete button clickable. For example, a first entry of
                    // 123456 and a second of 123456 enables it, while a second entry of 123457
                    // takes the else branch.
                    if (isSame) {
                        pay_password_status.setVisibility(View.INVISIBLE);
                        //再次输入验证是否和首次输入一致
                        pay_setting_psw_complete_tv.setClickable(true);
                        pay_setting_psw_complete_tv.setBackgroundResource(R.drawable.me_bg_logon);
                    } else {
                        //两次密码值不一致跳转第一步
                        EventBus.getDefault().post(new PaySettingPasswordEvent());
                        finish();
                    }
                } else {
                    //再次输入验证是否和首次输入一致
                    ARouter.getInstance().build("/me/activity/account/PaySettingPasswordActivity")
                            .withString("firstPassword", content.toString())
                            .withInt("status", payStatus)
                            .withBoolean("confirm", true)
                            .navigation();
                }
            }

            @Override
            public void onTextChanged(int size) {
                if (isConfirm) {
                    if (TextUtils.isEmpty(firstPassword)) {
                        return;
                    }
                    // While the entry is shorter than the first password, the button is disabled;
                    // for example, with a 6-character first password a size of 5 disables it. At
                    // full length only the background changes, and clickability is left to
                    // onTextFinish.
                    if (size < firstPassword.length()) {
                        pay_password_status.setVisibility(View.INVISIBLE);
                        pay_setting_psw_complete_tv.setClickable(false);
                        pay_setting_psw_complete_tv.setBackgroundResource(R.drawable.me_bg_not_login);
                    } else {
                        pay_setting_psw_complete_tv.setBackgroundResource(R.drawable.me_bg_logon);
                    }
                } else {
                    // On the first step, typing any character hides the mismatch message left by a
                    // failed confirmation.
                    if (size > 0) {
                        pay_password_status.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @OnClick({R2.id.left_btn, R2.id.pay_setting_psw_complete_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.pay_setting_psw_complete_tv) {
            PaySettingPasswordParams params = new PaySettingPasswordParams();
            params.setMediaId(UserManager.getInstance().getOwnerMediaId());
            // Sends the first-step password. The confirm entry was only used to check it.
            params.setPwd(firstPassword);
            presenter.requestPaySettingPassword(params);
        }
    }

    @Override
    public void handleError(boolean isNetError, String method, int errorCode, String errorMsg) {
        // Every error shows the same failure toast, whatever the method or code.
        ToastUtils.showShort("设置失败");
    }

    @Override
    public void handlePayValidationPassword(PaySettingPasswordResponse response) {
    }
}
