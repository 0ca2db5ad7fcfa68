/*
 * Shows the cash income history as a month-grouped list under a header with the account's cash
 * balance. loadData builds a query from the inherited date, type filter and page counter, then
 * advances the counter and calls the presenter. The answer comes back through handleCashRewardList
 * or handleError, which update the adapter, the empty layout and the load-more footer. refresh
 * empties the adapter's groups before the base reload, so earlier pages are not kept.
 */
package com.solmelio.gansu.me.activity.account;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.user.MyAccountListParams;
import com.solmelio.gansu.dao.model.response.user.AccountDetailResponse;
import com.solmelio.gansu.dao.model.response.user.CashRewardListResponse;
import com.solmelio.gansu.dao.presenter.user.CashRewardListPresenter;
import com.solmelio.gansu.dao.wrapper.user.RewardCashWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.CashRewardAdapter;
import com.solmelio.gansu.me.widget.ConfirmCountPopup;

@Route(path = "/me/activity/account/RewardCashListActivity")
public class RewardCashListActivity extends AccountListBaseActivity<CashRewardListPresenter, CashRewardAdapter> implements RewardCashWrapper.View {
    String[] tabTitles = new String[]{"全部", "赞赏", "内容付费", "付费问答"};
    @Autowired(name = "userAccount")
    AccountDetailResponse userAccount;
    ConfirmCountPopup descriptionPopup;

    @Override
    public View getHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_income_cash, flHeader, false);
        // A new popup is built on each tap and kept in a field so the confirm callback can dismiss
        // it.
        headerView.findViewById(R.id.tv_description).setOnClickListener(v -> {
            descriptionPopup = new ConfirmCountPopup(this, getResources().getString(R.string.reward_description), "我知道了", () -> {
                descriptionPopup.dismiss();
            });
            descriptionPopup.showPopupWindow();
        });
        if (userAccount != null) {
            TextView tvCount = headerView.findViewById(R.id.tv_count);
            // Two decimals are always shown, e.g. a balance of 12.5 appears as ¥12.50.
            tvCount.setText(String.format("¥%.2f", userAccount.getMoney()));
        }
        return headerView;
    }

    @Override
    protected void initData() {
        leftBtn.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.cash_income);
        super.initData();
    }

    @Override
    public void setPresenter(RewardCashWrapper.Presenter presenter) {
        this.presenter = (CashRewardListPresenter) presenter;
    }

    @Override
    public void loadData() {
        MyAccountListParams params = new MyAccountListParams();
        params.setEndTime(queryDate);
        params.setCashType(choiceType);
        // Post-increment sends the current page and leaves the counter on the next one, e.g. page
        // 1 is requested and pageNo becomes 2.
        params.setPageNum(pageNo++);
        params.setPageSize(pageSize);
        params.setMediaId(UserManager.getInstance().getOwnerMediaId());
        presenter.getCashRewardList(params);
    }

    @Override
    public void handleCashRewardList(CashRewardListResponse response) {
        ((CashRewardAdapter) this.adapter).groupByMonth(response.getList());
        // The empty state is decided after this page is grouped in, so an empty later page keeps
        // the earlier rows on screen.
        if (((CashRewardAdapter) this.adapter).getGroupCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        if (response.isNextPage()) {
            refreshLayout.finishLoadMore(true);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }


    @Override
    public void handleError(boolean empty, String logicName, int errorCode, String errorMsg) {
        // With nothing shown, the error state replaces the list. Otherwise the list stays, the
        // message is toasted and the counter steps back so the same page is requested again.
        if (((CashRewardAdapter) this.adapter).getGroupCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA_DELETED);
        } else {
            ToastUtils.showShort(errorMsg);
            pageNo--;
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void refresh() {
        adapter.clearGroups();
        super.refresh();
    }

    @Override
    public CashRewardAdapter getAdapter() {
        return new CashRewardAdapter(this);
    }
}
