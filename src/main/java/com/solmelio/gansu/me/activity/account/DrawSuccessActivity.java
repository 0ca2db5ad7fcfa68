/*
 * Shows the outcome of a withdrawal: the destination kind with its masked account, the amount, and
 * for coin withdrawals the cash equivalent. All input arrives as route extras injected at the
 * start of initData. Both the back key and the "完成" button open the account screen instead of
 * popping back.
 */
package com.solmelio.gansu.me.activity.account;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.pay.MaskUtils;
import com.solmelio.gansu.dao.model.response.user.PaySetResponse;
import com.solmelio.gansu.me.R;

/**
 * <p>
 * 提现结果Activity
 */
@Route(path = "/me/activity/account/DrawSuccessActivity")
public class DrawSuccessActivity extends BaseActivity {

    @Autowired(name = "drawType")
    int drawType;
    @Autowired(name = "payConfig")
    PaySetResponse payConfig;
    @Autowired(name = "drawTarget")
    int drawTarget;
    @Autowired(name = "drawCount")
    double drawCount;
    @Autowired(name = "drawRadio")
    int drawRadio;

    @BindView(R.id.right_tv)
    TextView rightButton;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_pay_account)
    TextView tvPayAccount;
    @BindView(R.id.tv_pay_count)
    TextView tvPayCount;
    @BindView(R.id.tv_tx_count)
    TextView tvTxCount;
    @BindView(R.id.tv_pay_cash)
    TextView tvPayCash;

    @Override
    protected void initData() {
        // Injection must come first because every later line reads the injected fields.
        ARouter.getInstance().inject(this);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText("完成");
        titleTv.setText("提现详情");
        // drawTarget 1 means WeChat and shows the WeChat name; any other value, including 0, shows
        // the Alipay account.
        tvPayType.setText(drawTarget == 1 ? "微信账户" : "支付宝账户");
        tvPayAccount.setText(MaskUtils.maskString(drawTarget == 1 ? payConfig.getWechatName() : payConfig.getAliAccount()));
        // The Object casts stop the ternary from widening the int back to double, which %d would
        // reject at runtime; cash mode prints 12.5 as "12.50元", other modes truncate 1000.0 to
        // "1000".
        tvPayCount.setText(String.format(drawType == 1 ? "%.2f元" : "%d", drawType == 1 ? (Object) drawCount : (Object) (int) drawCount));
        if (drawType == 0) {//金币
            // The coin count divided by drawRadio gives the cash value, e.g. 1000 coins with
            // drawRadio 100 show "(10.00元)"; drawRadio is promoted to double, so fractions are
            // kept.
            tvPayCash.setText(String.format("(%.2f元)", drawCount / drawRadio));
            tvPayCash.setVisibility(View.VISIBLE);
            tvTxCount.setText("提现金币");
        }

    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never returns to the previous screen in the stack.
        ARouter.getInstance().build("/me/activity/account/MyAccountActivity").navigation();
    }

    @OnClick({R.id.right_tv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.right_tv) {//完成
            ARouter.getInstance().build("/me/activity/account/MyAccountActivity").navigation();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_draw_success;
    }
}
