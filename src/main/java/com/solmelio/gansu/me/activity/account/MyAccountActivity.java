/*
 * Shows the wallet. The coin balance is queried once in initData. When "displayBottom" is set, the
 * media rows are visible and the media account and pay settings are queried again on every
 * onResume. Each row opens its router path and passes the last media account and pay settings
 * received, plus a drawType. The reply handlers only store or show values; nothing is refetched on
 * error beyond a toast.
 */
package com.solmelio.gansu.me.activity.account;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.user.MyAccountParams;
import com.solmelio.gansu.dao.model.response.user.AccountDetailResponse;
import com.solmelio.gansu.dao.model.response.user.MyAccountResponse;
import com.solmelio.gansu.dao.model.response.user.PaySetResponse;
import com.solmelio.gansu.dao.presenter.user.MyAccountPresenter;
import com.solmelio.gansu.dao.wrapper.user.MyAccountWrapper;
import com.solmelio.gansu.me.R;

/**
 * 我的钱包: my coin balance and the record screens (spending, coin detail, gifts); a media account
 * also sees its income (pending, rewards), withdrawal and its pay settings ("displayBottom").
 */
@Route(path = "/me/activity/account/MyAccountActivity")
public class MyAccountActivity extends BaseActivity<MyAccountPresenter> implements MyAccountWrapper.View {
    private TextView tvBalance;
    private TextView tvIncome;
    /**
     * Null until their replies arrive; a row tapped before then passes null for "userAccount" or
     * "payConfig".
     */
    private AccountDetailResponse mediaAccount;
    private PaySetResponse paySet;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_account;
    }

    @Override
    protected void initData() {
        // A missing extra counts as false, which hides the income part.
        boolean displayBottom = getIntent().getBooleanExtra("displayBottom", false);
        ImageButton leftBtn = findViewById(R.id.left_btn);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(v -> finish());
        TextView titleTv = findViewById(R.id.title_tv);
        titleTv.setText("我的钱包");
        tvBalance = findViewById(R.id.tv_balance);
        tvIncome = findViewById(R.id.tv_income);
        link(R.id.tv_cash_record, "/me/activity/account/CashExpendListActivity");
        link(R.id.tv_coin_record, "/me/activity/account/GoldDetailListActivity");
        // the gift record: gifts by content (getPresentRecordList), each row opening its PresentListActivity
        link(R.id.tv_present_record, "/me/activity/account/RewardGoldListActivity");
        link(R.id.tv_prepare_income, "/me/activity/account/PrepareInAccountListActivity");
        link(R.id.tv_reward_cash, "/me/activity/account/RewardCashListActivity");
        // The same path as tv_present_record, with the same extras, including drawType 0.
        link(R.id.tv_reward_gold, "/me/activity/account/RewardGoldListActivity");
        link(R.id.tv_draw, "/me/activity/account/DrawListActivity");
        link(R.id.tv_account_setting, "/me/activity/account/AccountSettingActivity");
        // the income part belongs to media accounts only
        int media = displayBottom ? View.VISIBLE : View.GONE;
        // tv_income is hidden along with the rows, so a non-media wallet shows only the balance
        // and the three record rows.
        for (int id : new int[]{R.id.tv_income, R.id.tv_prepare_income, R.id.tv_reward_cash, R.id.tv_reward_gold,
                R.id.tv_draw, R.id.tv_account_setting}) {
            findViewById(id).setVisibility(media);
        }

        MyAccountParams params = new MyAccountParams();
        // Sent without a media id, unlike the media queries in onResume.
        presenter.queryMyAccount(params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // asked each time the wallet shows: 账户设置 may have set a pay password or bound an account
        // meanwhile, and a withdrawal changed the account
        if (getIntent().getBooleanExtra("displayBottom", false)) {
            // One params object carrying the owner's media id serves both requests.
            MyAccountParams mediaParams = new MyAccountParams();
            mediaParams.setMediaId(UserManager.getInstance().getOwnerMediaId());
            presenter.getMediaPaySet(mediaParams);
            presenter.queryMediaAccount(mediaParams);
        }
    }

    private void link(int id, String path) {
        // mediaAccount and paySet are read when the row is tapped, not when it is linked, so a
        // reply received later still reaches later taps.
        findViewById(id).setOnClickListener(v -> ARouter.getInstance().build(path)
                .withParcelable("userAccount", mediaAccount).withParcelable("payConfig", paySet)
                // 现金提现 (tv_draw) withdraws cash, drawType 1 (0 is coins)
                .withInt("drawType", id == R.id.tv_draw ? 1 : 0).navigation(this));
    }

    @Override
    public void handleQueryMyAccount(MyAccountResponse response) {
        tvBalance.setText("金币余额：" + response.getBalance());
    }

    @Override
    public void handleMediaAccount(AccountDetailResponse response) {
        mediaAccount = response;
        // The media balance is shown as received, followed by "元".
        tvIncome.setText("可提现收入：" + response.getBalance() + "元");
    }

    @Override
    public void handleMediaPaySet(PaySetResponse response) {
        paySet = response;
    }

    @Override
    public void handleError(boolean isSuccess, String tag, int errorCode, String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void setPresenter(MyAccountWrapper.Presenter presenter) {
        // Casts to the concrete presenter; any other implementation throws ClassCastException
        // here.
        this.presenter = (MyAccountPresenter) presenter;
    }
}
