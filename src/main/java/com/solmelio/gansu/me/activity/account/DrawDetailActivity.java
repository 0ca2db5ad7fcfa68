/*
 * Screen for withdrawing either coins (drawType 0) or cash (any other drawType) to WeChat
 * (drawTarget 1) or Alipay (any other drawTarget). initData reads the route extras, fills in the
 * header and asks the presenter for account details. handleMediaAccount stores those details and
 * the withdrawable maximum, and every edit of the amount runs refreshDrawInfo, which checks the
 * amount and turns the submit card on or off. Submitting opens a password dialog. The password
 * check goes through the presenter to handlePayValidationPassword, which calls submitDraw on
 * success. handleDrawOut then opens the success screen.
 */
package com.solmelio.gansu.me.activity.account;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.ClearableEditText;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.pay.MaskUtils;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.user.DrawOutParams;
import com.solmelio.gansu.dao.model.params.user.MyAccountParams;
import com.solmelio.gansu.dao.model.params.user.PaySettingPasswordParams;
import com.solmelio.gansu.dao.model.response.user.AccountDetailResponse;
import com.solmelio.gansu.dao.model.response.user.PaySetResponse;
import com.solmelio.gansu.dao.model.response.user.PaySettingPasswordResponse;
import com.solmelio.gansu.dao.presenter.user.DrawDetailPresenter;
import com.solmelio.gansu.dao.wrapper.user.DrawDetailWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.R2;
import com.solmelio.gansu.me.widget.WithdrawPasswordDialog;

/**
 * Registered under this route path, which other screens use to open it with the payConfig,
 * drawType and drawTarget extras.
 */
@Route(path = "/me/activity/account/DrawDetailActivity")
public class DrawDetailActivity extends BaseActivity<DrawDetailPresenter> implements DrawDetailWrapper.View, WithdrawPasswordDialog.OnPasswordInputListener {
    @BindView(R2.id.left_btn)
    ImageButton leftBtn;
    @BindView(R2.id.title_tv)
    TextView titleTv;
    /**
     * Payment settings passed in by the caller; initData reads a WeChat name or an Alipay account
     * from it, so it must be present.
     */
    @Autowired(name = "payConfig")
    PaySetResponse paySetConfig;
    @BindView(R2.id.tv_draw_target)
    TextView tvDrawTarget;
    @BindView(R2.id.iv_icon)
    ImageView ivIcon;
    @BindView(R2.id.tv_draw_account)
    TextView tvDrawAccount;
    @BindView(R2.id.tv_draw_radio)
    TextView tvDrawRadio;
    @BindView(R2.id.tv_draw_count)
    TextView tvDrawCount;
    @BindView(R2.id.tv_draw_all)
    TextView tvDrawAll;
    @BindView(R2.id.et_count)
    ClearableEditText etCount;
    @BindView(R2.id.card_submit)
    CardView cardSubmit;
    @BindView(R2.id.tv_draw_error)
    TextView tvDrawError;
    @BindView(R2.id.tv_money_sample)
    TextView tvMoneySample;
    @BindView(R2.id.tv_draw_tx)
    TextView tvDrawTx;

    /**
     * Created on the first submit and reused afterwards, with only the amount updated.
     */
    private WithdrawPasswordDialog payDialog;
    /**
     * 1 selects WeChat for the icon, labels and payPlatform "wx"; any other value selects Alipay.
     */
    @Autowired(name = "drawTarget")
    int drawTarget;
    /**
     * 0 means coins: integer input, a conversion ratio and request type 2. Any other value means
     * cash: two decimals, a commission percentage and request type 1.
     */
    @Autowired(name = "drawType")
    int drawType;
    /**
     * Null until the account query answers; refreshDrawInfo treats null as an invalid amount.
     */
    private AccountDetailResponse accountDetail;
    /**
     * For coins this holds the estimated yuan for the whole coin balance, and refreshDrawInfo
     * compares it with the converted amount. For cash it holds the gross balance and is compared
     * with the typed amount.
     */
    private double maxDrawable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_draw_detail;
    }

    @Override
    public void setPresenter(DrawDetailWrapper.Presenter presenter) {
        this.presenter = (DrawDetailPresenter) presenter;
    }

    @Override
    public void handleDrawOut(CommonResponse commonResponse) {
        // The amount is parsed again from the input field when the response arrives, and the ratio
        // comes from the stored account detail.
        ARouter.getInstance()
                .build("/me/activity/account/DrawSuccessActivity")
                .withParcelable("payConfig", paySetConfig)
                .withInt("drawTarget", drawTarget)
                .withDouble("drawCount", Double.parseDouble(etCount.getText().toString()))
                .withInt("drawType", drawType)
                .withInt("drawRadio", accountDetail.getRatio())
                .navigation(context);
    }


    @Override
    public void handleMediaAccount(AccountDetailResponse accountDetailResponse) {
        accountDetail = accountDetailResponse;
        // For coins the whole coin balance is converted at the ratio; for cash the commission is
        // taken off the balance.
        if (drawType == 0) {
            // The 1.0 factor forces floating division, e.g. 1050 coins at ratio 10 gives 105.0,
            // shown as ¥105.00.
            maxDrawable = 1.0 * accountDetailResponse.getBalanceCoin() / accountDetailResponse.getRatio();
            tvDrawRadio.setText(String.format("提现比率 %d:1,预计可提现¥%.2f", accountDetailResponse.getRatio(), maxDrawable));
            tvDrawCount.setText(String.format("可提现金币%d", accountDetailResponse.getBalanceCoin()));
        } else {
            // The percentage is taken off the balance, e.g. balance 200.0 with moneyRatio 5 gives
            // 200 / 100 * 95 = 190.00, while maxDrawable keeps the gross 200.
            double max = accountDetailResponse.getBalance() / 100.0 * (100 - accountDetailResponse.getMoneyRatio());
            tvDrawRadio.setText(String.format("抽成比率%d％,实际可提现金额¥%.2f", accountDetailResponse.getMoneyRatio(), max));
            maxDrawable = accountDetailResponse.getBalance();
            tvDrawCount.setText(String.format("可提现现金%.2f", accountDetailResponse.getBalance()));
        }
    }


    @Override
    public void handlePayValidationPassword(PaySettingPasswordResponse paySettingPasswordResponse) {
        // A null response is ignored and the dialog stays as it is.
        if (paySettingPasswordResponse != null) {
            // Status 200 with a passed check sends the withdrawal; a failed check makes the dialog
            // show the count returned by getRemainingNum.
            if (paySettingPasswordResponse.status == 200) {
                if (paySettingPasswordResponse.isCheck()) {
                    submitDraw();
                } else {
                    payDialog.showError(paySettingPasswordResponse.getRemainingNum());
                }
            } else if (TextUtils.equals(paySettingPasswordResponse.status + "", "10021")) {
                payDialog.showError(-1);
            }
        }
    }

    @Override
    protected void initData() {
        // Injection must come first, because every line below reads drawType, drawTarget or
        // paySetConfig.
        ARouter.getInstance().inject(this);
        leftBtn.setVisibility(View.VISIBLE);
        titleTv.setText(drawType == 0 ? R.string.draw_gold : R.string.draw_cash);
        tvDrawTx.setText(drawType == 0 ? "提现金币" : "提现金额");
        ivIcon.setImageResource(drawTarget == 1 ? R.mipmap.icon_round_wechat : R.mipmap.icon_round_alipay);
        tvDrawTarget.setText(getString(drawTarget == 1 ? R.string.draw_wechat : R.string.draw_alipay));
        // An Alipay account is passed through MaskUtils before display; a WeChat name is shown as
        // it is.
        tvDrawAccount.setText(drawTarget == 1 ? paySetConfig.getWechatName() : MaskUtils.maskString(paySetConfig.getAliAccount()));
        tvMoneySample.setVisibility(drawType == 0 ? View.GONE : View.VISIBLE);
        // Coin amounts are whole numbers, so the field is limited to digits; cash keeps the
        // layout's input type, which allows a decimal point.
        if (drawType == 0) {
            etCount.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // The answer arrives asynchronously in handleMediaAccount.
        MyAccountParams params = new MyAccountParams();
        params.setMediaId(UserManager.getInstance().getOwnerMediaId());
        params.setClientType(2);
        presenter.queryMediaAccount(params);
        etCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String num = editable.toString();
                // Only cash amounts get the decimal handling below.
                if (drawType == 1) {
                    //添加小数点限制
                    if (num.equals(".")) {
                        // A lone "." becomes "0.", which sets the text again and so re-enters this
                        // watcher with a value that parses as 0.0; the early return skips the
                        // stale text.
                        etCount.setText("0.");
                        etCount.setSelection(etCount.getText().length());
                        return;
                    }
                    if (num.contains(".")) {
                        // The split drops the empty part after a trailing dot, so "12." gives one
                        // part and is left as it is.
                        String[] split = num.split("\\.");
                        if (split.length > 1) {
                            // A third decimal is cut off, e.g. "3.456" becomes "3.45"; setting the
                            // text re-runs this watcher, which then refreshes with the shortened
                            // value.
                            if ( split[1].length() > 2) {
                                etCount.setText(split[0] + "." + split[1].substring(0, 2));
                                return;
                            }
                            etCount.setSelection(etCount.getText().length());
                        }

                    }

                }
                // An empty field counts as 0, which refreshDrawInfo reports as below the minimum.
                if (!TextUtils.isEmpty(num)) {
                    refreshDrawInfo(Double.parseDouble(num));
                } else {
                    refreshDrawInfo(0.00);
                }
            }
        });
        etCount.setOnEditTextClearListener(new ClearableEditText.OnEditTextClearListener() {
            @Override
            public void onEditTextClear() {
                refreshDrawInfo(0.00);
            }
        });
    }

    /**
     * Converts the typed amount into the net yuan it would pay out, then shows an error or the
     * rate line and sets the submit card's colour and clickability to match.
     */
    private void refreshDrawInfo(double count) {
        double canDraw;
        if (accountDetail == null) {
            canDraw = 0;
        } else if (drawType == 0) {
            // Coins are divided by the ratio, e.g. 5 coins at ratio 10 gives 0.5, which is under
            // the minimum of 1.
            canDraw = count / accountDetail.getRatio();
        } else {
            // Cash loses the commission percentage, e.g. 1.05 at 5% gives 0.9975, which is
            // rejected, while 1.06 gives 1.007, which is accepted.
            canDraw = count / 100 * (100 - accountDetail.getMoneyRatio());
        }
        // The amount is invalid with no account detail, with a net value under 1, or above
        // maxDrawable (net value for coins, typed amount for cash).
        if (accountDetail == null || canDraw < 1 || drawType == 0 && canDraw > maxDrawable || (drawType == 1 && count > maxDrawable)) {
            // With no account detail canDraw is 0, so the minimum-amount message is shown.
            if (canDraw < 1) {
                tvDrawError.setText("提现金额不少于1.00元");
            } else if (drawType == 0 && canDraw > maxDrawable || drawType == 1 && count > maxDrawable) {
                tvDrawError.setText("输入金额超过可提现金额");
            }
            tvDrawError.setVisibility(View.VISIBLE);
            // The rate line is hidden while an error is shown and appears again, with the net
            // value of the current input, once the amount is valid.
            tvDrawRadio.setVisibility(View.INVISIBLE);
            cardSubmit.setCardBackgroundColor(getResources().getColor(R.color.color_e5));
            // The submit card stops taking clicks, so onViewClicked cannot open the password
            // dialog for an invalid amount.
            cardSubmit.setClickable(false);
        } else {
            tvDrawError.setVisibility(View.INVISIBLE);
            tvDrawRadio.setVisibility(View.VISIBLE);
            if (drawType == 1) {
                tvDrawRadio.setText(String.format("抽成比率%d％,实际可提现金额¥%.2f", accountDetail.getMoneyRatio(), canDraw));
            } else {
                tvDrawRadio.setText(String.format("提现比率 %d:1,预计可提现¥%.2f", accountDetail.getRatio(), canDraw));
            }
            cardSubmit.setCardBackgroundColor(getResources().getColor(R.color.color_F54E42));
            cardSubmit.setClickable(true);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void handleError(boolean isNetWorkError, String msg, int code, String requestApi) {

    }

    @Override
    public void onInputFinish(String payPassWord) {
        // Runs when the password dialog reports a full entry; the result of the check comes back
        // in handlePayValidationPassword.
        PaySettingPasswordParams params = new PaySettingPasswordParams();
        params.setMediaId(UserManager.getInstance().getOwnerMediaId());
        params.setPwd(payPassWord);
        presenter.requestPayValidationPassword(params);
    }

    @OnClick({R2.id.left_btn, R2.id.tv_draw_all, R2.id.card_submit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_draw_all) {
            // Does nothing before the account query has answered; otherwise it fills the field,
            // and the watcher then re-checks the amount.
            if (accountDetail != null) {
                if (drawType == 1) {
                    // Cash is written with two decimals so that it passes the decimal limit in the
                    // watcher.
                    etCount.setText(String.format("%.2f", maxDrawable));
                } else {
                    etCount.setText(String.valueOf(accountDetail.getBalanceCoin()));
                }

            }
        } else if (view.getId() == R.id.left_btn) {
            finish();
        } else if (view.getId() == R.id.card_submit) {
            // An empty field ignores the click, which also guarantees that the parsing below has
            // text to read.
            if (TextUtils.isEmpty(etCount.getText().toString()))
                return;
            if (payDialog == null) {
                if (TextUtils.isEmpty(etCount.getText().toString())) {
                    ToastUtils.showShort("请输入提现金额~");
                    return;
                }
                // The dialog keeps drawType from its creation, which stays the same for the life
                // of this screen.
                payDialog = new WithdrawPasswordDialog(Double.parseDouble(etCount.getText().toString()), drawType, this);
            } else {
                payDialog.setAmount(Double.parseDouble(etCount.getText().toString()));
            }
            // Shown through the fragment manager under the dialog class's simple name as tag.
            payDialog.show(getSupportFragmentManager(), WithdrawPasswordDialog.class.getSimpleName());
        }
    }

    /**
     * Builds the withdrawal request from the current field text once the password has passed.
     */
    private void submitDraw() {
        DrawOutParams params = new DrawOutParams();
        params.setMediaId(UserManager.getInstance().getOwnerMediaId());
        params.setClientType(2);
        if (drawType == 0) {
            // Coin input is limited to digits, so it is parsed as an int; cash is parsed as a
            // double.
            params.setVirtualCoin(Integer.parseInt(etCount.getText().toString()));
        } else {
            params.setMoney(Double.parseDouble(etCount.getText().toString()));
        }
        // 支付方式 微信(wx) 支付宝(alipay)
        params.setPayPlatform(drawTarget == 1 ? "wx" : "alipay");
        // Request type is 1 for cash and 2 for coins, the reverse order of drawType.
        params.setType(drawType != 0 ? 1 : 2);
        presenter.drawOut(params);
    }
}
