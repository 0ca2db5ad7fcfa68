/*
 * Checks the user's current payment password before letting them change it. The password widget
 * reports a finished entry, and that entry is sent with the owner's media id to the presenter for
 * validation. The answer arrives in handlePayValidationPassword, or in handleError if the call
 * fails. A correct password opens the setting screen with status 1 and closes this screen. A wrong
 * one clears the input and shows how many tries remain, and a locked password shows the lock
 * message.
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
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.user.PayValidationPasswordLogic;
import com.solmelio.gansu.dao.model.params.user.PaySettingPasswordParams;
import com.solmelio.gansu.dao.model.response.user.PaySettingPasswordResponse;
import com.solmelio.gansu.dao.presenter.user.PaySettingPasswordPresenter;
import com.solmelio.gansu.dao.wrapper.user.PaySettingPasswordWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.R2;
import com.solmelio.gansu.me.widget.PasswordEditText;

@Route(path = "/me/activity/account/PayModifyPasswordActivity")
public class PayModifyPasswordActivity extends BaseActivity<PaySettingPasswordPresenter> implements PaySettingPasswordWrapper.View {
    @BindView(R2.id.left_btn)
    ImageButton leftBtn;
    @BindView(R2.id.title_tv)
    TextView titleTv;
    @BindView(R2.id.pay_modify_et)
    PasswordEditText pay_modify_et;
    @BindView(R2.id.pay_modify_prompt_tv)
    TextView pay_modify_prompt_tv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_modify_password;
    }

    @Override
    public void handlePaySettingPassword(PaySettingPasswordResponse response) {
    }

    @Override
    public void handlePayValidationPassword(PaySettingPasswordResponse response) {
        if (response != null) {
            // Status 200 only means the request was answered. isCheck() decides whether the
            // password actually matched.
            if (response.status == 200) {
                if (response.isCheck()) {
                    ARouter.getInstance()
                            .build("/me/activity/account/PaySettingPasswordActivity")
                            .withInt("status", 1)
                            .navigation();
                    // Closing here keeps this validation screen out of the back stack, so going
                    // back from the setting screen does not land here again.
                    finish();
                } else {
                    pay_modify_et.setText("");
                    pay_modify_prompt_tv.setVisibility(View.VISIBLE);
                    // Builds the retry suffix from the remaining count. For example, with 3 tries
                    // left the prompt becomes the pay_modify_prompt text followed by ",还可输入3次".
                    String pwdRetryTimes = "," + "还可输入" + response.getRemainingNum() + "次";
                    String string = getString(R.string.pay_modify_prompt) + pwdRetryTimes;
                    // At zero remaining tries the count suffix is dropped and the lock message
                    // replaces the whole prompt.
                    string = response.getRemainingNum() == 0 ? getString(R.string.pay_psw_lock) : string;
                    pay_modify_prompt_tv.setText(string);
                }
            } else if (TextUtils.equals(String.valueOf(response.status), "10021")) {//用户支付密码已锁定
                pay_modify_prompt_tv.setText(getString(R.string.pay_psw_lock));
                pay_modify_prompt_tv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void handleError(boolean isNetError, String method, int errorCode, String errorMsg) {
        // The lock code gets special handling only when the failing call was the validation logic,
        // which is identified by its class name. Every other error, network errors included, is
        // only shown as a toast.
        if (TextUtils.equals(PayValidationPasswordLogic.class.getName(), method)) {
            if (errorCode==10021) {
                pay_modify_prompt_tv.setText(getString(R.string.pay_psw_lock));
                pay_modify_prompt_tv.setVisibility(View.VISIBLE);
            } else {
                ToastUtils.showShort(errorMsg);
            }
        }else {
            ToastUtils.showShort(errorMsg);
        }
    }

    @Override
    protected void initData() {
        leftBtn.setVisibility(View.VISIBLE);
        //1.初始化试图
        titleTv.setText(R.string.pay_change_password);
        pay_modify_et.setFocusable(true);
        pay_modify_et.setFocusableInTouchMode(true);
        pay_modify_et.requestFocus();
        // Delayed by 200 ms so the keyboard is requested after the field has had a chance to take
        // focus.
        pay_modify_et.postDelayed(() -> AndroidUtil.showSoftInput(PayModifyPasswordActivity.this, pay_modify_et), 200);

        //2.填充输入监听
        pay_modify_et.setOnTextFinishListener(new PasswordEditText.OnTextFinishListener() {
            @Override
            public void onTextFinish(CharSequence content, int type) {
                PaySettingPasswordParams params = new PaySettingPasswordParams();
                params.setMediaId(UserManager.getInstance().getOwnerMediaId());
                params.setPwd(content.toString());
                presenter.requestPayValidationPassword(params);
            }

            @Override
            public void onTextChanged(int size) {
                // Hides an earlier error prompt as soon as the entry drops below 6 characters, for
                // example when the user deletes a digit to try again.
                if (size < 6) {
                    pay_modify_prompt_tv.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R2.id.left_btn})
    public void onViewClicked(View view) {
        // Only the back button is bound to this handler.
        if (view.getId() == R.id.left_btn) {
            finish();
        }
    }

    @Override
    public void setPresenter(PaySettingPasswordWrapper.Presenter presenter) {
    }
}
