/*
 * Lets the user pick Alipay or WeChat as the withdrawal destination. initData injects the route
 * extras and fills each row with its account when that channel's status is nonzero. A tap on a
 * bound row opens the withdrawal detail screen with payConfig, drawType and drawTarget (0 for
 * Alipay, 1 for WeChat); a tap on an unbound row shows a popup leading to account settings.
 */
package com.solmelio.gansu.me.activity.account;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.pay.MaskUtils;
import com.solmelio.gansu.dao.model.response.user.PaySetResponse;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.widget.ConfirmCountPopup;

/**
 * <p>
 * 提现方式选择Activity
 */
@Route(path = "/me/activity/account/DrawTypeActivity")
public class DrawTypeActivity extends BaseActivity {

    @Autowired(name = "payConfig")
    PaySetResponse payConfig;
    @Autowired(name = "drawType")
    int drawType;

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_count_alipay)
    TextView tvCountAlipay;
    @BindView(R.id.tv_count_wechat)
    TextView tvCountWechat;
    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    private ConfirmCountPopup tipPopup;

    @Override
    protected void initData() {
        // Injection comes before any read of payConfig, which is dereferenced directly here and in
        // onViewClicked, so the extra must be passed.
        ARouter.getInstance().inject(this);
        leftBtn.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.draw_type);
        // A status of 0 leaves the row with its layout text; the Alipay account is masked while
        // the WeChat name is shown as is.
        if (payConfig.getAliStatus() != 0) {
            tvCountAlipay.setText(MaskUtils.maskString(payConfig.getAliAccount()));
        }
        if (payConfig.getWechatStatus() != 0) {
            tvCountWechat.setText(payConfig.getWechatName());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({R.id.ll_draw_alipay, R.id.ll_draw_wechat, R.id.left_btn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_draw_alipay) {
            if (payConfig.getAliStatus() == 0) {
                // The not-bound message is a format string filled with the channel name from
                // resources.
                tipPopup = new ConfirmCountPopup(this, String.format(getString(R.string.draw_description_not_bind), getString(R.string.tx_alipay)), getString(R.string.to_setting), () -> {
                    // The popup is dismissed before navigating to settings.
                    tipPopup.dismiss();
                    NavigationUtils.navigateIfLoggedIn("/me/activity/account/AccountSettingActivity");
                });
                tipPopup.showPopupWindow();
            } else {
                // drawTarget 0 marks Alipay for later screens; DrawSuccessActivity treats any
                // value other than 1 as Alipay.
                ARouter.getInstance()
                        .build("/me/activity/account/DrawDetailActivity")
                        .withParcelable("payConfig", payConfig)
                        .withInt("drawType", drawType)
                        .withInt("drawTarget", 0)
                        .navigation(context);
            }
        } else if (view.getId() == R.id.ll_draw_wechat) {
            if (payConfig.getWechatStatus() == 0) {
                tipPopup = new ConfirmCountPopup(this, String.format(getString(R.string.draw_description_not_bind), getString(R.string.tx_wechat)), getString(R.string.to_setting), () -> {
                    tipPopup.dismiss();
                    NavigationUtils.navigateIfLoggedIn("/me/activity/account/AccountSettingActivity");
                });
                tipPopup.showPopupWindow();
            } else {
                ARouter.getInstance()
                        .build("/me/activity/account/DrawDetailActivity")
                        .withParcelable("payConfig", payConfig)
                        .withInt("drawType", drawType)
                        .withInt("drawTarget", 1)
                        .navigation(context);
            }
        } else if (view.getId() == R.id.left_btn) {
            // The title-bar back button closes the screen.
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_draw_type;
    }
}
