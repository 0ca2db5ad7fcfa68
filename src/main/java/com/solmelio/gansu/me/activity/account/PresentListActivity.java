/*
 * Lists present records for one content item, fetched page by page through the presenter and
 * grouped by month in the adapter. The item comes from the detailBean extra, which must be set
 * before initData runs because its title and content id are read without a null check. loadData
 * sends the request, handlePresentList fills the list and closes the load-more state, and
 * handleError steps the page counter back.
 */
package com.solmelio.gansu.me.activity.account;

import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.user.MyAccountListParams;
import com.solmelio.gansu.dao.model.response.user.CoinRewardBean;
import com.solmelio.gansu.dao.model.response.user.CoinRewardListResponse;
import com.solmelio.gansu.dao.model.response.user.PresentListResponse;
import com.solmelio.gansu.dao.presenter.user.CoinRewardListPresenter;
import com.solmelio.gansu.dao.wrapper.user.CoinRewardWrapper;
import com.solmelio.gansu.me.R2;
import com.solmelio.gansu.me.adapter.PresentAdapter;

@Route(path = "/me/activity/account/PresentListActivity")
public class PresentListActivity extends AccountListBaseActivity<CoinRewardListPresenter, PresentAdapter> implements
    CoinRewardWrapper.View {
    @Autowired(name = "detailBean")
    CoinRewardBean detailBean;
    @BindView(R2.id.ll_select)
    View llSelect;

    @Override
    protected void initData() {
        leftBtn.setVisibility(View.VISIBLE);
        llSelect.setVisibility(View.GONE);
        super.initData();
        headerLayout.setSticky(false);
        titleTv.setText(detailBean.getTitle());
    }

    @Override
    public void loadData() {
        MyAccountListParams listParams = new MyAccountListParams();
        listParams.setEndTime(queryDate);
        listParams.setClientType(2);
        listParams.setType(3);
        // Post-increment, so the request uses the current page and the counter moves on. For
        // example, pageNo 1 asks for page 1 and leaves 2 for the next load.
        listParams.setPageNum(pageNo++);
        listParams.setPageSize(pageSize);
        listParams.setContentId(detailBean.getContentId());
        listParams.setMediaId(UserManager.getInstance().getOwnerMediaId());
        presenter.getPresentList(listParams);
    }

    @Override
    public void refresh() {
        // Clears the grouped list before handing on to super.refresh().
        adapter.clearGroups();
        super.refresh();
    }

    @Override
    public PresentAdapter getAdapter() {
        return new PresentAdapter(this);
    }

    @Override
    public void setPresenter(CoinRewardWrapper.Presenter presenter) {
        this.presenter = (CoinRewardListPresenter) presenter;
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public void handlePresentList(PresentListResponse responseBeans) {
        // Each page is passed to groupByMonth. An empty first page leaves zero groups and shows
        // the no-data view.
        adapter.groupByMonth(responseBeans.getList());
        if (adapter.getGroupCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        // isNextPage decides whether load-more stays open or is closed for good.
        if (responseBeans.isNextPage()) {
            refreshLayout.finishLoadMore(true);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void handlePresentRecordList(CoinRewardListResponse responseBeans) {

    }

    @Override
    public void handleError(boolean isNetError, String method, int errorCode, String errorMsg) {
        // The failed page is asked for again on the next load.
        pageNo--;
        refreshLayout.finishLoadMore(false);
        // The error view only replaces the list when nothing has loaded yet. A failed later page
        // keeps the rows already shown.
        if (adapter.getGroupCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA_DELETED);
        }
    }
}
