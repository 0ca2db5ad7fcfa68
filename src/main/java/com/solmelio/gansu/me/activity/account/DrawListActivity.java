/*
 * Shows a paged, month-grouped list of withdrawal records for coins (drawType 0) or cash, under a
 * header card with the balance and the total already withdrawn. loadData builds request params
 * from the inherited paging state (pageNo, pageSize, queryDate) and passes them to the presenter,
 * which answers through handleQueryCashOutList or handleError. refresh clears the adapter's groups
 * before handing over to the base class. Tapping the header card opens the withdrawal-method
 * screen only after checkPayConfig confirms a payment password and at least one bound account.
 */
package com.solmelio.gansu.me.activity.account;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.user.MyAccountListParams;
import com.solmelio.gansu.dao.model.response.user.AccountDetailResponse;
import com.solmelio.gansu.dao.model.response.user.DrawListResponse;
import com.solmelio.gansu.dao.model.response.user.PaySetResponse;
import com.solmelio.gansu.dao.presenter.user.DrawListPresenter;
import com.solmelio.gansu.dao.wrapper.user.DrawListWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.DrawDetailAdapter;
import com.solmelio.gansu.me.widget.ConfirmCountPopup;

import java.text.DecimalFormat;

/**
 * <p>
 * 提现列表Activity
 */
@Route(path = "/me/activity/account/DrawListActivity")
public class DrawListActivity extends AccountListBaseActivity<DrawListPresenter, DrawDetailAdapter>
        implements DrawListWrapper.View {

    @Autowired(name = "drawType")
    int drawType;
    @Autowired(name = "userAccount")
    AccountDetailResponse accountDetail;
    @Autowired(name = "payConfig")
    PaySetResponse payConfig;
    /**
     * Held in a field so the popup's own confirm callback can dismiss it; each failed check
     * replaces it with a new popup.
     */
    private ConfirmCountPopup tipPopup;

    @Override
    public View getHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_draw_list_header, flHeader, false);
        headerView.findViewById(R.id.card_draw).setOnClickListener(v -> {
            // payConfig is null when the "payConfig" extra was not passed, so it is checked here
            // before checkPayConfig dereferences it.
            if (payConfig == null) {
                ToastUtils.showShort("提现功能异常，请稍后再试~");
                return;
            }
            if (checkPayConfig()) {
                ARouter.getInstance()
                        .build("/me/activity/account/DrawTypeActivity")
                        .withParcelable("payConfig", payConfig)
                        .withInt("drawType", drawType)
                        .navigation(context);
            }
        });
        // Coin mode shows the coin balance, e.g. 500 becomes "500金币" passed through
        // changeTextSize, and the coins withdrawn with their cash value, e.g. 1200 and 12.0 give
        // "已提现1200金币（¥12.00）"; any other drawType shows cash with two decimals, e.g. a balance of
        // 3.5 becomes "¥3.50".
        if (accountDetail != null) {
            ((TextView) headerView.findViewById(R.id.tv_draw_count))
                    .setText(drawType == 0 ? changeTextSize(String.format("%d金币", accountDetail.getBalanceCoin())) : String.format("¥%s", new DecimalFormat("#0.00").format(accountDetail.getBalance())));
            ((TextView) headerView.findViewById(R.id.tv_draw_total))
                    .setText(drawType == 0 ?
                            String.format("已提现%d金币（¥%.2f）", accountDetail.getCoinOut(), accountDetail.getCoinToCashOut())
                            : String.format("已提现¥%.2f元", accountDetail.getCashOut()));
        }
        return headerView;
    }

    /**
     * 校验支付设置
     */
    private boolean checkPayConfig() {
        //是否设置过支付密码，1：是，0：否
        if (payConfig.getHasPwd() == 0) {
            // The password check runs first, so a user with neither a password nor a bound account
            // is told only about the password.
            tipPopup = new ConfirmCountPopup(this, "请在【账户设置】中设置支付密码后提现", "去设置", () -> {
                tipPopup.dismiss();
                NavigationUtils.navigateIfLoggedIn("/me/activity/account/AccountSettingActivity");
            });
            tipPopup.showPopupWindow();
            // Returning false keeps the click handler from navigating while the popup is shown.
            return false;
        }
        // Fails only when both the Alipay and WeChat statuses are 0; one bound account is enough
        // to continue.
        if (payConfig.getAliStatus() == 0 && payConfig.getWechatStatus() == 0) {
            tipPopup = new ConfirmCountPopup(this, "请在【账户设置】中绑定微信或支付宝", "去设置", () -> {
                tipPopup.dismiss();
                NavigationUtils.navigateIfLoggedIn("/me/activity/account/AccountSettingActivity");
            });
            tipPopup.showPopupWindow();
            return false;
        }
        return true;
    }

    @Override
    public void handleError(boolean isEncrypt, String dataSecretStr, int errorCode, String errorMsg) {
        // With nothing listed yet, the empty layout shows the error state and pageNo stays as it
        // is; otherwise the error is toasted and pageNo steps back so the next load-more asks for
        // the same page, e.g. page 3 was sent, pageNo became 4, and it returns to 3.
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA_DELETED);
        } else {
            ToastUtils.showShort(errorMsg);
            pageNo--;
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void handleQueryCashOutList(DrawListResponse response) {
        // Merges the new page into the adapter's month groups; the empty check runs after merging,
        // so it counts all pages loaded so far.
        adapter.groupByMonth(response.getList());
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        // isNextPage decides between allowing another load-more and showing that there is no more
        // data.
        if (response.isNextPage())
            refreshLayout.finishLoadMore(true);
        else
            refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    protected void initData() {
        leftBtn.setVisibility(View.VISIBLE);
        super.initData();
        // drawType 1 titles the screen as a cash withdrawal; every other value, including the
        // default 0, as a virtual-coin withdrawal.
        titleTv.setText(drawType == 1 ? "现金提现" : "虚拟币提现");
    }

    @Override
    public void loadData() {
        MyAccountListParams accountListParams = new MyAccountListParams();
        accountListParams.setEndTime(queryDate);
        accountListParams.setClientType(2);
        // The request type is inverted against drawType: coin mode (0) sends 2, any other value
        // sends 1.
        accountListParams.setType(drawType != 0 ? 1 : 2);
        // Post-increment sends the current page and advances pageNo for the next load; handleError
        // undoes this when the page fails.
        accountListParams.setPageNum(pageNo++);
        accountListParams.setPageSize(pageSize);
        // Records are scoped to the owner's media id held by UserManager.
        accountListParams.setMediaId(UserManager.getInstance().getOwnerMediaId());
        presenter.queryCashOutList(accountListParams);
    }

    @Override
    public DrawDetailAdapter getAdapter() {
        return new DrawDetailAdapter(this);
    }

    @Override
    public void setPresenter(DrawListWrapper.Presenter presenter) {
        // The presenter passed in must be a DrawListPresenter, or the cast throws
        // ClassCastException.
        this.presenter = (DrawListPresenter) presenter;
    }

    @Override
    public void refresh() {
        // Groups are cleared first so reloaded records are not merged into the old month groups.
        adapter.clearGroups();
        super.refresh();
    }
}
