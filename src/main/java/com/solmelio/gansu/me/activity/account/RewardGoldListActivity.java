/*
 * Lists gold coin reward records grouped by month under a header that shows the coin balance.
 * loadData sends the inherited date and type filters, a fixed client type and the current page to
 * the presenter, and advances the page counter. Results return through handlePresentRecordList and
 * failures through handleError, which both update the empty layout and the load-more footer.
 * refresh clears the adapter's groups before the base reload, so a reload starts from an empty
 * list.
 */
package com.solmelio.gansu.me.activity.account;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.user.MyAccountListParams;
import com.solmelio.gansu.dao.model.response.user.AccountDetailResponse;
import com.solmelio.gansu.dao.model.response.user.CoinRewardListResponse;
import com.solmelio.gansu.dao.model.response.user.PresentListResponse;
import com.solmelio.gansu.dao.presenter.user.CoinRewardListPresenter;
import com.solmelio.gansu.dao.wrapper.user.CoinRewardWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.CoinRewardAdapter;
import com.solmelio.gansu.me.widget.ConfirmCountPopup;

@Route(path = "/me/activity/account/RewardGoldListActivity")
public class RewardGoldListActivity extends AccountListBaseActivity<CoinRewardListPresenter, CoinRewardAdapter> implements CoinRewardWrapper.View {
    ConfirmCountPopup descriptionPopup;
    @Autowired(name = "userAccount")
    AccountDetailResponse account;

    @Override
    public View getHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_income_cash, flHeader, false);
        headerView.findViewById(R.id.tv_description).setOnClickListener(v -> {
            // A new popup is built on each tap and kept in a field so its confirm callback can
            // dismiss it.
            descriptionPopup = new ConfirmCountPopup(this, getResources().getString(R.string.reward_description_coin), "我知道了", () -> {
                descriptionPopup.dismiss();
            });
            descriptionPopup.showPopupWindow();
        });
        if (account != null) {
            TextView tvCount = headerView.findViewById(R.id.tv_count);
            // The coin count and its unit are joined before styling, e.g. a count of 30 gives
            // "30金币".
            tvCount.setText(changeTextSize(account.getCoin() + "金币"));
        }
        return headerView;
    }

    @Override
    protected void initData() {
        leftBtn.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.reward_gold);
        super.initData();
    }


    @Override
    public void setPresenter(CoinRewardWrapper.Presenter presenter) {
        this.presenter = (CoinRewardListPresenter) presenter;
    }


    @Override
    public void loadData() {
        MyAccountListParams params = new MyAccountListParams();
        params.setEndTime(queryDate);
        params.setType(choiceType);
        // The client type is the same constant on every request from this screen.
        params.setClientType(2);
        // Post-increment requests the current page and moves the counter on, e.g. page 3 is sent
        // and pageNo becomes 4.
        params.setPageNum(pageNo++);
        params.setPageSize(pageSize);
        params.setMediaId(UserManager.getInstance().getOwnerMediaId());
        presenter.getPresentRecordList(params);
    }


    @Override
    public void handleError(boolean empty, String logicName, int errorCode, String errorMsg) {
        // The failed page is asked for again on the next load.
        pageNo--;
        // Failing the load-more lets the footer be pulled again. The error state appears only when
        // no group is shown at all.
        refreshLayout.finishLoadMore(false);
        if (adapter.getGroupCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA_DELETED);
        }
    }

    @Override
    public void handlePresentList(PresentListResponse response) {
    }

    @Override
    public void handlePresentRecordList(CoinRewardListResponse response) {
        adapter.groupByMonth(response.getList());
        // The empty state follows the group count after this page is grouped in, so an empty later
        // page keeps earlier rows visible.
        if (((CoinRewardAdapter) this.adapter).getGroupCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        // When more pages exist, load-more is re-enabled; when none remain, the footer shows its
        // end state.
        if (response.isNextPage()) {
            refreshLayout.finishLoadMore(true);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void refresh() {
        adapter.clearGroups();
        super.refresh();
    }

    @Override
    public CoinRewardAdapter getAdapter() {
        return new CoinRewardAdapter(this);
    }
}
