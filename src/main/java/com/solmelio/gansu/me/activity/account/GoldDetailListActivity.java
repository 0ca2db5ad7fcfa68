/*
 * Lists the user's coin records page by page, grouped by month and filtered by the inherited
 * choiceType. initData first reads the locally cached records waiting to be credited; if there are
 * any, it shows a badged button with their count that opens their own list, then runs the base
 * setup. loadData sends a paging request to the presenter, whose result comes back through
 * handleCoinRecordList or handleError, both of which update the empty layout and the load-more
 * footer.
 */
package com.solmelio.gansu.me.activity.account;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.model.params.user.MyAccountListParams;
import com.solmelio.gansu.dao.model.response.user.CoinRecordBean;
import com.solmelio.gansu.dao.model.response.user.CoinRecordListResponse;
import com.solmelio.gansu.dao.presenter.user.CoinRecordListPresenter;
import com.solmelio.gansu.dao.repository.LocalCacheRepository;
import com.solmelio.gansu.dao.wrapper.user.CoinRecordWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.CoinRecordAdapter2;

import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * <p>
 * 金币明细
 */
@Route(path = "/me/activity/account/GoldDetailListActivity")
public class GoldDetailListActivity extends AccountListBaseActivity<CoinRecordListPresenter, CoinRecordAdapter2>
        implements CoinRecordWrapper.View {
    @BindView(R.id.right_tv)
    TextView rightTv;
    /**
     * Created on first need and reused, bound to rightTv.
     */
    Badge badgeView;
    private String[] tabTitles = {"全部", "支出", "充值"};

    @Override
    public View getHeaderView() {
        // Returns null, so this screen supplies no header view above the list.
        return null;
    }

    @Override
    public void handleCoinRecordList(CoinRecordListResponse response) {
        // Merges the new page into the month groups; the empty check that follows counts every
        // page loaded so far.
        adapter.groupByMonth(response.getList());
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        if (response.isNextPage())
            refreshLayout.finishLoadMore(true);
        else
            refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void handleError(boolean isEncrypt, String dataSecretStr, int errorCode, String errorMsg) {
        // With nothing listed, only the error state shows; otherwise the error is toasted and
        // pageNo steps back so the failed page is requested again.
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA_DELETED);
        } else {
            ToastUtils.showShort(errorMsg);
            pageNo--;
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    protected void initData() {
        leftBtn.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.gold_detail);
        // Read from the local cache on each initData; when it returns null or an empty list,
        // rightTv is left untouched.
        LocalCacheRepository tempRepository = new LocalCacheRepository(this);
        List<CoinRecordBean> coinRecords = tempRepository.getCoinRecords();
        if (coinRecords != null && coinRecords.size() > 0) {
            rightTv.setText(getString(R.string.prepare_in_account));
            rightTv.setVisibility(View.VISIBLE);
            // The guard makes repeated initData calls reuse one badge instead of binding a second
            // one to rightTv.
            if (badgeView == null) {
                badgeView = new QBadgeView(this)
                        .bindTarget(rightTv)
                        .setGravityOffset(8, 18, true)
                        .setBadgePadding(2.5f, true)
                        .setBadgeGravity(Gravity.END | Gravity.TOP)
                        .setBadgeTextColor(Color.WHITE);
            }
            // The badge shows the cached record count, e.g. 3 pending records show 3.
            badgeView.setBadgeNumber(coinRecords.size());
            rightTv.setOnClickListener(v -> NavigationUtils.navigate("/me/activity/account/PrepareInAccountListActivity"));
        }
        // Base setup runs after the badge button is prepared.
        super.initData();
    }

    @Override
    protected void initView() {
        // Colours are applied before super.initView runs.
        llSelect.setBackgroundColor(getResources().getColor(R.color.color_bg_f6_262628));
        cardChoice.setCardBackgroundColor(getResources().getColor(R.color.empty_bg));
        cardMonth.setCardBackgroundColor(getResources().getColor(R.color.empty_bg));
        super.initView();
    }

    @Override
    public void loadData() {
        MyAccountListParams accountListParams = new MyAccountListParams();
        accountListParams.setEndTime(queryDate);
        // The filter comes from choiceType, and unlike the withdrawal list no media id is sent.
        accountListParams.setType(choiceType);
        accountListParams.setClientType(2);
        // Post-increment sends the current page and advances pageNo; handleError steps it back on
        // failure.
        accountListParams.setPageNum(pageNo++);
        accountListParams.setPageSize(pageSize);
        presenter.getCoinRecordList(accountListParams);
    }

    @Override
    public CoinRecordAdapter2 getAdapter() {
        return new CoinRecordAdapter2(this);
    }

    @Override
    public void setPresenter(CoinRecordWrapper.Presenter presenter) {
        this.presenter = (CoinRecordListPresenter) presenter;
    }

    @Override
    public void refresh() {
        // Groups are cleared first so a reload does not merge into the old month groups.
        adapter.clearGroups();
        super.refresh();
    }
}
