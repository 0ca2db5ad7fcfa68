/*
 * Shows one unpaged list of daily points tasks. The first load and pull-to-refresh both go through
 * requestTasks. The presenter answers through handleIntegralDaysTaskResponse, which fills the
 * list, or handleError. Load-more is switched off after the lazy load, so each response replaces
 * the whole list. Tapping a row's status view posts a reset event and opens the main page.
 */
package com.solmelio.gansu.me.fragment;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.model.events.ResetIndexEvent;
import com.solmelio.gansu.dao.model.response.integral.IntegralDaysTaskResponse;
import com.solmelio.gansu.dao.model.response.integral.IntegralTaskBean;
import com.solmelio.gansu.dao.presenter.user.IntegralDaysTaskPresenter;
import com.solmelio.gansu.dao.wrapper.user.IntegralDaysTaskWrapper;
import com.solmelio.gansu.me.adapter.IntegralAdapter;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/me/IntegralDaysTaskFragment")
public class IntegralDaysTaskFragment extends BaseRecyclerViewFragment implements IntegralDaysTaskWrapper.View, BaseItemAdapter.ItemViewClickListener {
    /**
     * Created by requestTasks on first use unless setPresenter has already supplied one, in which
     * case that one is kept.
     */
    private IntegralDaysTaskWrapper.Presenter presenter;

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // The base class's default divider is removed so it is not drawn twice under the padded
        // divider added below.
        recyclerView.removeItemDecoration(itemDecoration);
        DividerDecoration divider = new DividerDecoration.Builder(context)
                .setHeight(R.dimen.lrecyclerview_divider_height)
                .setPadding(com.solmelio.gansu.me.R.dimen.dimen20)
                .setColorResource(R.color.common_line)
                .build();
        recyclerView.addItemDecoration(divider);
        // Taps on child views of a row reach itemViewClick, while itemClick does nothing.
        adapter.setItemViewClickListener(this);
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        return new IntegralAdapter<>(getActivity());
    }

    @Override
    protected void loadFirstPage() {
        requestTasks();
    }

    /**
     * First load and refresh share this path, so both send the same request through one presenter.
     */
    private void requestTasks() {
        if (presenter == null) {
            presenter = new IntegralDaysTaskPresenter(getContext(), this);
        }
        presenter.requestIntegralDaysTask();
    }

    @Override
    protected void loadMore() {

    }

    @Override
    public void setPresenter(IntegralDaysTaskWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleError(boolean isRefresh, String tag, int errorCode, String errorMsg) {
        super.handleError(errorCode, errorMsg);
    }

    @Override
    public void handleIntegralDaysTaskResponse(IntegralDaysTaskResponse response) {
        // Ends the refresh indicator before the rows are rebuilt.
        recyclerView.refreshComplete(listPageSize);
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // Passing true replaces the current rows rather than appending to them, as this list has
        // no further pages.
        adapter.updateItems(true, response.getList());
        // Checked after the update so the count is the new row count; an empty response ends with
        // the no-data view showing.
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        }
    }

    @Override
    public void onRefresh() {
        requestTasks();
    }

    @Override
    public void itemClick(int position, Object data) {

    }

    @Override
    public void itemViewClick(BaseItemAdapter baseItemAdapter, View view, int position) {
        // Only taps on the status view act; other child views of the row are ignored.
        if (com.solmelio.gansu.me.R.id.tv_status == view.getId()) {
            IntegralTaskBean bean = (IntegralTaskBean) adapter.getItems().get(position);
            // Reset the home tabs and go back to the main page
            EventBus.getDefault().post(new ResetIndexEvent());
            NavigationUtils.navigate("/main/main");
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Runs after the base lazy load so the list no longer offers to load a further page.
        recyclerView.setLoadMoreEnabled(false);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
