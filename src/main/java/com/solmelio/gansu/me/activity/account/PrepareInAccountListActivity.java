/*
 * Shows coin records read from local storage rather than from the server, grouped by month in the
 * adapter. Each load reads the whole cache at once, so paging is closed straight away. refresh
 * clears the adapter and reads the cache again.
 */
package com.solmelio.gansu.me.activity.account;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.dao.model.response.user.CoinRecordListResponse;
import com.solmelio.gansu.dao.presenter.user.CoinRecordListPresenter;
import com.solmelio.gansu.dao.repository.LocalCacheRepository;
import com.solmelio.gansu.dao.wrapper.user.CoinRecordWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.CoinRecordAdapter;

@Route(path = "/me/activity/account/PrepareInAccountListActivity")
public class PrepareInAccountListActivity extends AccountListBaseActivity<CoinRecordListPresenter, CoinRecordAdapter> implements
    CoinRecordWrapper.View {
    @Override
    protected void initData() {
        leftBtn.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.prepare_in_account);
        super.initData();
        // Applied after super.initData(), so these are the last settings made to the header and
        // the select bar.
        headerLayout.setSticky(false);
        llSelect.setVisibility(View.GONE);
    }

    @Override
    public void loadData() {
        // 从本地缓存读取记录
        adapter.groupByMonth(new LocalCacheRepository(this).getCoinRecords());
        // An empty cache shows the no-data view, and any record hides the empty layout.
        if (adapter.getGroupCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        // No further pages exist because the whole cache was read above.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void refresh() {
        // Does not call super.refresh(). Clearing the groups first means the re-read replaces the
        // earlier list.
        adapter.clearGroups();
        loadData();
    }

    @Override
    public CoinRecordAdapter getAdapter() {
        return new CoinRecordAdapter(this);
    }

    @Override
    public void setPresenter(CoinRecordWrapper.Presenter presenter) {
        this.presenter = (CoinRecordListPresenter) presenter;
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public void handleCoinRecordList(CoinRecordListResponse responseBeans) {

    }

    @Override
    public void handleError(boolean isNetError, String method, int errorCode, String errorMsg) {

    }
}
