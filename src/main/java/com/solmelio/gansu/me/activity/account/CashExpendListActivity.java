/*
 * Shows the user's cash spending records as a paged list grouped by month. loadData builds request
 * parameters from state held by the base list activity (query date, chosen type, page number and
 * size) and hands them to the presenter, which answers through handleCashRecordList or
 * handleError. Each reply is merged into the adapter's month groups. The empty layout and the
 * load-more footer are then set from the group count and the reply's next-page flag. refresh
 * clears the groups before the base class reloads.
 */
package com.solmelio.gansu.me.activity.account;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.dao.model.params.user.MyAccountListParams;
import com.solmelio.gansu.dao.model.response.user.CashRecordListResponse;
import com.solmelio.gansu.dao.presenter.user.CashRecordListPresenter;
import com.solmelio.gansu.dao.wrapper.user.CashRecordWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.CashRecordAdapter;

// 模块：账户中心
// 功能：现金消费列表
@Route(path = "/me/activity/account/CashExpendListActivity")
public class CashExpendListActivity extends AccountListBaseActivity<CashRecordListPresenter, CashRecordAdapter>
        implements CashRecordWrapper.View {

    String[] tabTitles = new String[]{"全部", "赞赏", "内容付费", "付费问答"};

    @Override
    public void setPresenter(CashRecordWrapper.Presenter presenter) {
        // The presenter handed in must be a CashRecordListPresenter, or the cast throws
        // ClassCastException.
        this.presenter =  (CashRecordListPresenter)presenter;
    }

    @Override
    public void loadData() {
        MyAccountListParams params = new MyAccountListParams();

        params.setEndTime(queryDate);
        params.setCashType(this.choiceType);
        params.setClientType(2);

        // Post-increment: the request carries the current page and the field moves on, so with
        // pageNo at 1 this asks for page 1 and leaves 2 for the next load; handleError steps it
        // back after a failed load.
        params.setPageNum(this.pageNo++);
        params.setPageSize(this.pageSize);
        this.presenter.getCashRecordList(params);
    }

    @Override
    public void handleCashRecordList(CashRecordListResponse accountRecordListResponse) {

        ((CashRecordAdapter)adapter).groupByMonth(accountRecordListResponse.getList());


        // Checked after groupByMonth, so the count covers what the adapter holds once this page is
        // merged.
        if (adapter.getGroupCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }

        // Without a next page the footer is closed with no more data, so further load-more pulls
        // stop.
        if (accountRecordListResponse.isNextPage()) {
            this.refreshLayout.finishLoadMore(true);
        } else {
            this.refreshLayout.finishLoadMoreWithNoMoreData();
        }


    }

    @Override
    public void handleError(boolean isLoadMore, String url, int errorCode, String errorInfo) {
        // With adapter.getGroupCount() at 0 the error goes to the empty layout; otherwise the listed rows stay,
        // a toast shows the message and a failed load-more is finished with its page counter stepped back.
        // The first parameter is not a load-more flag: the presenter passes false for a network error.
        if(adapter.getGroupCount() == 0){
            emptyLayout.setErrorType(EmptyLayout.NODATA_DELETED);
        }else{
            ToastUtils.showShort(errorInfo);
            this.pageNo--;
            this.refreshLayout.finishLoadMore(false);
        }
    }


    @Override
    protected void initData() {
        leftBtn.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.cash_expend);
        super.initData();
    }



    @Override
    protected void initView() {
        llSelect.setBackgroundColor(getResources().getColor(R.color.color_bg_f6_262628));
        cardChoice.setCardBackgroundColor(getResources().getColor(R.color.empty_bg));
        cardMonth.setCardBackgroundColor(getResources().getColor(R.color.empty_bg));
        super.initView();

    }



    @Override
    public CashRecordAdapter getAdapter() {
        return new CashRecordAdapter(this);
    }

    @Override
    public void refresh() {
        // Dropping the groups first lets the reloaded first page start from an empty adapter,
        // which the group-count checks in both callbacks rely on.
        adapter.clearGroups();
        super.refresh();
    }



    @Override
    public View getHeaderView() {
        return null;
    }
}
