/*
 * Shows the detail of one account record passed in as the Parcelable extra "detailBean". initData
 * injects that extra, and initView then picks a branch by the record's runtime class. Each branch
 * fills the shared amount, type, time and order number views and reveals the optional rows it
 * needs. For withdrawals it also draws a three-step status timeline and asks the presenter for the
 * media account, whose reply fills the withdrawal rate. For a refunded cash record, tapping the
 * refund row fetches the refund and opens it in a new instance of this same screen.
 */
package com.solmelio.gansu.me.activity.account;

import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.pay.MaskUtils;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.user.MyAccountParams;
import com.solmelio.gansu.dao.model.params.user.OrderSnParams;
import com.solmelio.gansu.dao.model.response.user.AccountDetailResponse;
import com.solmelio.gansu.dao.model.response.user.CashRecordBean;
import com.solmelio.gansu.dao.model.response.user.CashRecordResponse;
import com.solmelio.gansu.dao.model.response.user.CashRewardBean;
import com.solmelio.gansu.dao.model.response.user.CoinRecordBean;
import com.solmelio.gansu.dao.model.response.user.DrawDetailBean;
import com.solmelio.gansu.dao.model.response.user.PresentBean;
import com.solmelio.gansu.dao.presenter.user.OrderDetailPresenter;
import com.solmelio.gansu.dao.wrapper.user.OrderDetailWrapper;
import com.solmelio.gansu.me.R;

@Route(path = "/me/activity/account/ConsumptionDetailActivity")
public class ConsumptionDetailActivity extends BaseActivity<OrderDetailPresenter> implements OrderDetailWrapper.View {


    /**
     * Set by injection in initData; if it is null or of none of the five handled classes, every
     * instanceof test fails and the views keep their layout defaults.
     */
    @Autowired(name = "detailBean")
    Parcelable detailBean;

    @BindView(R.id.left_btn)
    ImageButton leftBtn;

    @BindView(R.id.lineStatus2)
    View lineStatus2;

    @BindView(R.id.lineStatus3)
    View lineStatus3;

    @BindView(R.id.iv_triangle)
    View ivTriangle;

    @BindView(R.id.title_tv)
    TextView titleTv;


    @BindView(R.id.tv_remarks)
    TextView tvRemarks;

    @BindView(R.id.tv_pay_cash)
    TextView tvPayCash;

    @BindView(R.id.tv_tx_pay_cash)
    TextView tvTxPayCash;

    @BindView(R.id.tv_pay_type)
    TextView tvPayType;

    @BindView(R.id.tv_status_time_1)
    TextView tvStatusTime1;

    @BindView(R.id.tv_status_time_2)
    TextView tvStatusTime2;

    @BindView(R.id.tv_status_time_3)
    TextView tvStatusTime3;

    @BindView(R.id.tv_trade_time)
    TextView tvTradeTime;

    @BindView(R.id.tv_trade_type)
    TextView tvTradeType;

    @BindView(R.id.tv_trade_id)
    TextView tvTradeId;

    @BindView(R.id.tv_description)
    TextView tvDescription;

    @BindView(R.id.tv_count)
    TextView tvCount;

    @BindView(R.id.tv_status_3)
    TextView tvStatus3;

    @BindView(R.id.tv_status_2)
    TextView tvStatus2;

    @BindView(R.id.card_refuse_desc)
    View cardRefuseDesc;

    @BindView(R.id.tv_refuse_reason)
    TextView tvRefuseReason;

    @BindView(R.id.iv_status_3)
    ImageView ivStatusIcon3;

    @BindView(R.id.iv_status_2)
    ImageView ivStatusIcon2;

    @BindView(R.id.ll_status_1)
    LinearLayout llStatus1;

    @BindView(R.id.ll_status_2)
    LinearLayout llStatus2;

    @BindView(R.id.ll_status_3)
    LinearLayout llStatus3;

    @BindView(R.id.group_refund)
    Group groupRefund;

    @BindView(R.id.tv_refund_status)
    TextView tvRefundStatus;

    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;

    @BindView(R.id.tv_tx_pay_type)
    TextView tvTxPayType;

    @BindView(R.id.tv_pay_account)
    TextView tvPayAccount;

    //交易状态
    @BindView(R.id.tv_tx_status)
    TextView tvTxStatus;



    @BindView(R.id.tv_tx_pay_account)
    TextView tvTxPayAccount;








    @BindView(R.id.tv_draw_coin)
    TextView tvDrawCoin;
    @BindView(R.id.tv_tx_draw_coin)
    TextView tvTxDrawCoin;
    @BindView(R.id.tv_draw_radio)
    TextView tvDrawRadio;




    /**
     * Maps payment platform codes to display names, accepting both ALIPAY and alipay; any other
     * code is shown as is. type must not be null, since a switch on a null String throws
     * NullPointerException.
     */
    private String getPayTypeName(String type){
        switch (type) {
            case "WX":
                return "微信";
            case "ALIPAY":
            case "alipay":
                return "支付宝";
            case "APPLEPAY":
                return "ApplePay";
        }
        return type;
    }

    /**
     * Step 1 is always shown with the creation time. examineStatus picks how far the timeline
     * goes: 1 shows steps 2 and 3 greyed without times, 2 shows the review time and styles step 3
     * from status, and 3 marks step 2 as rejected; any other value leaves only step 1.
     */
    private void updateDrawStatus(DrawDetailBean bean) {
        tvTxStatus.setVisibility(View.VISIBLE);
        llStatus1.setVisibility(View.VISIBLE);
        tvStatusTime1.setVisibility(View.VISIBLE);
        tvStatusTime1.setText(bean.getCreateTime());

        if(bean.getExamineStatus() == 1){
            llStatus2.setVisibility(View.VISIBLE);
            llStatus3.setVisibility(View.VISIBLE);

            ivStatusIcon3.setImageResource(R.mipmap.icon_right_grey);
            ivStatusIcon2.setImageResource(R.mipmap.icon_right_grey);

            lineStatus2.setBackgroundColor(getResources().getColor(R.color.color_DEDEDE));
            lineStatus3.setBackgroundColor(getResources().getColor(R.color.color_DEDEDE));

            tvStatus2.setTextColor(getResources().getColor(R.color.color_DEDEDE));
            tvStatus3.setTextColor(getResources().getColor(R.color.color_DEDEDE));



        }else if(bean.getExamineStatus() == 2 ){
            llStatus2.setVisibility(View.VISIBLE);
            tvStatusTime2.setVisibility(View.VISIBLE);

            llStatus3.setVisibility(View.VISIBLE);
            tvStatusTime2.setText(bean.getExamineTime());

            // After approval, status 0 greys step 3 as in progress, 1 adds the finish time with
            // the layout's own styling, and 2 paints step 3 red as failed with its finish time;
            // other values leave step 3 as laid out.
            if(bean.getStatus() == 0){
                lineStatus3.setBackgroundColor(getResources().getColor(R.color.color_DEDEDE));
                ivStatusIcon3.setImageResource(R.mipmap.icon_right_grey);
                tvStatus3.setTextColor(getResources().getColor(R.color.color_DEDEDE));
                tvStatus3.setText("提现中");


            }else if(bean.getStatus() == 1){
                tvStatusTime3.setVisibility(View.VISIBLE);
                tvStatusTime3.setText(bean.getFinishTime());
            }else if(bean.getStatus() == 2){
                tvStatus3.setText("提现失败");
                tvStatus3.setTextColor(getResources().getColor(R.color.color_F54E42));
                ivStatusIcon3.setImageResource(R.mipmap.icon_false_red);
                lineStatus3.setBackgroundColor(getResources().getColor(R.color.color_F54E42));
                tvStatusTime3.setVisibility(View.VISIBLE);
                tvStatusTime3.setText(bean.getFinishTime());
            }

            }else if(bean.getExamineStatus() == 3){
                // On rejection step 3 is not made visible here, so the timeline ends at the red
                // step 2.
                tvStatus2.setText("不通过");
            llStatus2.setVisibility(View.VISIBLE);
            tvStatusTime2.setVisibility(View.VISIBLE);

            tvStatusTime2.setText(bean.getExamineTime());
            tvStatus2.setTextColor(getResources().getColor(R.color.color_F54E42));
            ivStatusIcon2.setImageResource(R.mipmap.icon_false_red);
            lineStatus2.setBackgroundColor(getResources().getColor(R.color.color_F54E42));

            // TextUtils.isEmpty is true for null as well as empty, so the reason card and its
            // pointer appear only when a reason has text.
            if(!TextUtils.isEmpty(bean.getReason())){
                cardRefuseDesc.setVisibility(View.VISIBLE);
                ivTriangle.setVisibility(View.VISIBLE);
                tvRefuseReason.setText(bean.getReason());
            }

        }

    }

    /**
     * The reply arrives through handleMediaAccount, which sets the rate text; a failure only shows
     * a toast through handleError.
     */
    private void loadMediaAccount() {
        MyAccountParams myAccountParams = new MyAccountParams();
        myAccountParams.setMediaId(UserManager.getInstance().getOwnerMediaId());
        myAccountParams.setClientType(2);
        this.presenter.queryMediaAccount(myAccountParams);
    }

    private void initView() {
        // objValue 1 is treated as a spend; any other value is labelled a top-up, but the paid
        // cash and pay type rows appear only for 2.
        if (detailBean instanceof CoinRecordBean) {
            CoinRecordBean record = (CoinRecordBean) detailBean;
            tvDescription.setText(record.getObjValue() == 1 ? "打赏" : "虚拟币充值");
            tvRemarks.setText(record.getDes());
            // With coinNumber 50 this gives "-50金币" for a spend and "+50金币" otherwise;
            // changeTextSize then halves the two-character unit.
            tvCount.setText(changeTextSize(String.format("%s金币",record.getObjValue() == 1 ? String.valueOf(-record.getCoinNumber()) : String.format("+%d", record.getCoinNumber()))));
            tvTradeType.setText(record.getObjValue() == 1 ? "支出" : "充值");
            tvTradeTime.setText(record.getCreateTime());
            if (record.getObjValue() == 2) {
                tvTxPayCash.setVisibility(View.VISIBLE);
                tvPayCash.setVisibility(View.VISIBLE);
                // Two decimals, so a money of 12.5 shows as ¥12.50.
                tvPayCash.setText(String.format("¥%.2f", record.getMoney()));

                tvTxPayType.setVisibility(View.VISIBLE);
                tvPayType.setVisibility(View.VISIBLE);
                tvPayType.setText(getPayTypeName(record.getPayPlatform()));
            }
            tvTradeId.setText(record.getOrderSn());
        } else if (detailBean instanceof CashRecordBean) {

            tvTxPayType.setVisibility(View.VISIBLE);
            tvPayType.setVisibility(View.VISIBLE);
            CashRecordBean item = (CashRecordBean) detailBean;

            // Tapping the refund row (the group's parent: a Group takes no clicks) fetches the
            // refund record by order number. The reply opens it in a new detail screen.
            if(item.getRefundStatus() == 1 ) {
                groupRefund.setVisibility(View.VISIBLE);
                // A refund of 3 reads 已退款¥3.00; the refund row stays hidden unless refundStatus is
                // 1.
                tvRefundStatus.setText(String.format("已退款¥%.2f",item.getRefundMoney()));
                tvRefundTime.setText(item.getRefundTime());
                ((View) groupRefund.getParent()).setOnClickListener(v->{
                    OrderSnParams params = new OrderSnParams();
                    params.setOrderSn(item.getOrderSn());
                    presenter.getRefundByOrderSn(params);
                });
            }

            tvDescription.setText(item.getCashTypeStr());

            tvRemarks.setText(item.getDes());

            // This branch always shows the amount negated and the trade type as spending, so money
            // 8.8 gives -¥8.80.
            tvCount.setText(String.format("-¥%.2f",item.getMoney()));
            tvTradeType.setText("支出");
            tvPayType.setText(getPayTypeName(item.getPayPlatform()));
            tvTradeTime.setText(item.getCreateTime());
            tvTradeId.setText(item.getOrderSn());

        } else if (detailBean instanceof CashRewardBean) {

            tvTxPayType.setVisibility(View.VISIBLE);
            tvPayType.setVisibility(View.VISIBLE);

            CashRewardBean item = (CashRewardBean) detailBean;

            // The sender's name and the cash type string fill the sentence.
            tvDescription.setText(String.format("收到 %s 的 %s",item.getUserName(),item.getCashTypeStr()));

            // %n adds a line separator after the amount, as in the withdrawal branch.
            tvCount.setText(String.format("+¥%.2f %n",item.getMoney()));
            tvTradeType.setText("收入");
            tvPayType.setText(getPayTypeName(item.getPayPlatform()));
            tvTradeTime.setText(item.getCreateTime());
            tvTradeId.setText(item.getOrderSn());
            tvRemarks.setText(item.getDes());
            titleTv.setText("收入详情");

        } else if (detailBean instanceof DrawDetailBean) {
            tvTxPayType.setVisibility(View.VISIBLE);
            tvPayType.setVisibility(View.VISIBLE);
            tvTxPayType.setText("提现方式");

            DrawDetailBean item = (DrawDetailBean) detailBean;
            // type 1 is a cash withdrawal; any other type counts as a coin withdrawal and shows
            // the coin count and rate rows.
            tvDescription.setText(item.getType()==1?"现金提现":"虚拟币提现");


            tvTxDrawCoin.setVisibility(item.getType() == 1 ? View.GONE :View.VISIBLE );
            tvDrawCoin.setVisibility(item.getType() == 1 ? View.GONE :View.VISIBLE );
            tvDrawRadio.setVisibility(item.getType() == 1 ? View.GONE : View.VISIBLE);
            // Requested before the rest is filled; tvDrawRadio gets its text only when the reply
            // reaches handleMediaAccount.
            loadMediaAccount();


            tvDrawCoin.setText(String.valueOf(item.getVirtualCoin()));

            tvCount.setText(String.format("-¥%.2f %n",item.getMoney()));
            tvTradeType.setText("提现");
            tvPayType.setText(getPayTypeName(item.getPayChannel()));
            tvTradeTime.setText(item.getCreateTime());
            tvTradeId.setText(item.getOrderSn());
            titleTv.setText("提现详情");
            updateDrawStatus(item);

            tvTxPayAccount.setVisibility(View.VISIBLE);
            tvPayAccount.setVisibility(View.VISIBLE);
            // WX withdrawals show the account name, other channels the account number masked by
            // MaskUtils. payChannel must be non-null, as equals is called on it here and
            // getPayTypeName switches on it above.
            tvPayAccount.setText(item.getPayChannel().equals("WX")? item.getAccountName():
                    MaskUtils.maskString(item.getAccountNo()));

            // Remarks repeat the withdrawal kind chosen for the description.
            tvRemarks.setText(item.getType()==1?"现金提现":"虚拟币提现");
        } else if (detailBean instanceof PresentBean) {
            titleTv.setText("收入详情");
            PresentBean item = (PresentBean) detailBean;

            tvDescription.setText(String.format("收到 %s 的打赏",item.getUserName()));

            // The total is unit price times count, so price 10 and count 3 give "+30 金币", whose
            // last two characters are then shrunk.
            tvCount.setText(changeTextSize(String.format("+%d 金币",item.getPresentPrice() * item.getPresentNum())));
            tvTradeType.setText("收入");

            tvTradeTime.setText(item.getCreateTime());
            tvTradeId.setText(item.getOrderSn());
            tvRemarks.setText(item.getDes());

        }
    }


    /**
     * Shrinks the last two characters to half size, as each caller's text ends in the
     * two-character coin unit. For "-50金币" the length is 5, so the span covers 3 to 5. Text under
     * two characters would give a negative start, which setSpan rejects with
     * IndexOutOfBoundsException.
     */
    public SpannableString changeTextSize(String text) {

        SpannableString spannableString = new SpannableString(text);
        int using = text.length() - 2;
        int last = text.length();
        spannableString.setSpan(new RelativeSizeSpan(0.5f), using, last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    @Override
    public void setPresenter(OrderDetailWrapper.Presenter presenter) {
        // The presenter must be an OrderDetailPresenter, or the cast throws ClassCastException.
        this.presenter = (OrderDetailPresenter) presenter;
    }

    @Override
    public void handleError(boolean isLoadMore, String url, int errorCode, String errorInfo) {
        // Errors reported here only show a toast; views already filled are left as they are.
        ToastUtils.showShort(errorInfo);
    }


    @Override
    public void handleMediaAccount(AccountDetailResponse accountDetailResponse) {
        // A ratio of 10 reads 提现比率10:1.
        tvDrawRadio.setText(String.format("提现比率%d:1",accountDetailResponse.getRatio()));

    }

    @OnClick({R.id.left_btn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.left_btn) {
            finish();
        }
    }

    @Override
    public void handleRefundByOrderSn(CashRecordResponse response) {
        // The refund reply, converted by castToCashBean, is passed under the same "detailBean" key
        // that the injector reads, so the new screen runs initView on it like any routed record.
        ARouter.getInstance().build("/me/activity/account/ConsumptionDetailActivity")
                .withParcelable("detailBean",response.castToCashBean()).navigation(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consumption_detail;
    }

    @Override
    protected void initData() {
        // Injection must come before initView, which reads detailBean. The default title set next
        // is replaced by the reward, withdrawal and present branches, which set their own.
        ARouter.getInstance().inject(this);
        leftBtn.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.consumption_detail);


        initView();

    }
}
