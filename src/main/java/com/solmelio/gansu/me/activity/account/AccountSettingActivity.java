/*
 * Shows the user's payment account settings: the pay password row and the zfb and wx binding rows.
 * Every onResume asks the presenter for the settings of the owner's media id. handleAccountSetting
 * hides the loading view, caches the response in accountSetting and fills the rows, while
 * handleError shows the network error view. onViewClicked opens the page for each row and reads
 * the cached response to choose between targets, so taps before the first response behave
 * differently from taps after it.
 */
package com.solmelio.gansu.me.activity.account;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.pay.MaskUtils;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.user.AccountSettingParams;
import com.solmelio.gansu.dao.model.response.user.AccountSettingResponse;
import com.solmelio.gansu.dao.presenter.user.AccountSettingPresenter;
import com.solmelio.gansu.dao.wrapper.user.AccountSettingWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.R2;
import com.solmelio.gansu.me.widget.WxBindPopup;

/**
 * Route path ARouter uses to open this page.
 */
@Route(path = "/me/activity/account/AccountSettingActivity")
public class AccountSettingActivity extends BaseActivity<AccountSettingPresenter> implements AccountSettingWrapper.View {
    @BindView(R2.id.right_tv)
    TextView right_tv;
    @BindView(R2.id.left_btn)
    ImageButton leftBtn;
    @BindView(R2.id.title_tv)
    TextView titleTv;
    @BindView(R2.id.pay_setting_password_layout)
    FrameLayout pay_setting_password_layout;
    @BindView(R2.id.pay_forget_password_layout)
    FrameLayout pay_forget_password_layout;
    @BindView(R2.id.pay_setting_zfb_layout)
    FrameLayout pay_setting_zfb_layout;
    @BindView(R2.id.pay_setting_zfb_status)
    TextView pay_setting_zfb_status;
    @BindView(R2.id.pay_setting_wx_layout)
    FrameLayout pay_setting_wx_layout;
    @BindView(R2.id.pay_setting_wx_status)
    TextView pay_setting_wx_status;
    @BindView(R2.id.pay_pws_modify)
    TextView pay_pws_modify;
    @BindView(R2.id.empty_view)
    EmptyLayout empty_view;
    //账户设置
    private AccountSettingResponse accountSetting;

    @Override
    protected void initData() {
        // Only sets up the title bar and the loading view; the data request is made in onResume.
        leftBtn.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.my_account_setting);
        right_tv.setVisibility(View.GONE);
        empty_view.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    @OnClick({R2.id.left_btn, R2.id.right_tv, R2.id.pay_setting_password_layout, R2.id.pay_forget_password_layout, R2.id.pay_setting_zfb_layout, R2.id.pay_setting_wx_layout})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.left_btn) {
            finish();
        } else if (i == R.id.pay_setting_password_layout) {
            // Ignored until settings have loaded. After that, hasPwd 0 opens the set-password page
            // with status 0, and any other value opens the modify page.
            if (accountSetting != null) {
                if (accountSetting.getHasPwd() == 0) {
                    ARouter.getInstance().build("/me/activity/account/PaySettingPasswordActivity").withInt("status", 0).navigation();
                } else {
                    ARouter.getInstance().build("/me/activity/account/PayModifyPasswordActivity").navigation();
                }
            }
        } else if (i == R.id.pay_forget_password_layout) {
            ARouter.getInstance().build("/me/activity/account/PayForgetPasswordActivity").navigation();
        } else if (i == R.id.pay_setting_zfb_layout) {
            // Before settings load, isBind is false and the "response" extra is null.
            boolean isBind = accountSetting != null && accountSetting.getAliStatus() == 1;
            ARouter.getInstance().build("/me/activity/account/ZfbSettingActivity").withBoolean("isBind", isBind).withParcelable("response", accountSetting).navigation();
        } else if (i == R.id.pay_setting_wx_layout) {
            // Any non-zero wechat status counts as bound and shows the popup. A zero status, or
            // unloaded settings, opens the wx setting page.
            if (accountSetting != null && accountSetting.getWechatStatus() != 0) {
                new WxBindPopup(this).showPopupWindow();
            } else {
                ARouter.getInstance().build("/me/activity/account/WxSettingActivity").navigation();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_setting;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each resume, including the first, so changes made on the pages opened from
        // here show on return.
        loadAccountSetting();
    }

    /**
     * 账户信息
     */
    private void loadAccountSetting() {
        AccountSettingParams params = new AccountSettingParams();
        // The request is keyed by the owner media id from UserManager.
        params.setMediaId(UserManager.getInstance().getOwnerMediaId());
        presenter.requestAccountSetting(params);
    }


    /**
     * 显示账户设置
     *
     * @param response
     */
    @Override
    public void handleAccountSetting(AccountSettingResponse response) {
        // The loading view is hidden before the response is checked, so a null response switches
        // it straight to the error state.
        empty_view.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (response != null) {
            accountSetting = response;
            // hasPwd 0 shows the set-password row and hides the forget row. Otherwise the forget
            // row is shown and the label offers to change the password.
            if (response.getHasPwd() == 0) {
                pay_setting_password_layout.setVisibility(View.VISIBLE);
                pay_forget_password_layout.setVisibility(View.GONE);
                pay_pws_modify.setText(getString(R.string.pay_setting_password));
            } else {
                pay_forget_password_layout.setVisibility(View.VISIBLE);
                pay_pws_modify.setText(getString(R.string.pay_change_password));
            }

            if (response.getAliStatus() == 0) {
                pay_setting_zfb_status.setText(getString(R.string.pay_bind));
            } else {
                // A bound account is shown masked by MaskUtils rather than in full.
                pay_setting_zfb_status.setText(MaskUtils.maskString(response.getAliAccount()));
            }

            if (response.getWechatStatus() == 0) {
                pay_setting_wx_status.setText(getString(R.string.pay_bind));
            } else {
                pay_setting_wx_status.setText(response.getWechatName());
            }
        } else {
            // On a null response accountSetting keeps any earlier value, so clicks still use the
            // last loaded settings.
            empty_view.setErrorType(EmptyLayout.NETWORK_ERROR);

        }

    }

    @Override
    public void handleError(boolean flag, String message, int code, String url) {
        // Every failure shows the same error view, whatever flag, message, code or url say.
        empty_view.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void setPresenter(AccountSettingWrapper.Presenter presenter) {
        // The presenter must be an AccountSettingPresenter; any other type makes this cast throw
        // ClassCastException.
        this.presenter = (AccountSettingPresenter) presenter;
    }
}
