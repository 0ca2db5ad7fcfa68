/*
 * Shows a paged list of leave messages. The presenter is created in initRecyclerView and asked at
 * once for the first page, so loadFirstPage does nothing. Pull-to-refresh and the empty-view tap
 * call the presenter's refresh, and load-more calls its loadMore. Results return through
 * handleRefreshList, which replaces the rows, or handleLoadMoreList, which appends them, and a
 * result shorter than listPageSize ends paging. Tapping a row posts a count event and opens the
 * private-letter detail screen.
 */
package com.solmelio.gansu.me.fragment;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.model.events.AddCountEvent;
import com.solmelio.gansu.dao.model.response.subscribe.LeaveMessageBean;
import com.solmelio.gansu.dao.presenter.subscribe.LeaveMessagePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.LeaveMessageWrapper;
import com.solmelio.gansu.me.adapter.LeaveMessageAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/me/activity/LeaveMessageFragment")
public class LeaveMessageFragment extends BaseRecyclerViewFragment implements LeaveMessageWrapper.View {

    private LeaveMessagePresenter presenter;

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        ARouter.getInstance().inject(this);
        // Created here rather than in loadFirstPage so it exists before the refresh just below and
        // before any listener can use it.
        presenter = new LeaveMessagePresenter(getActivity(),this);
        recyclerView.removeItemDecoration(itemDecoration);
        // Tapping the empty view, for example after an error or an empty list, shows loading and
        // asks for the first page again.
        emptyLayout.setOnLayoutClickListener(v -> {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            presenter.refresh();
        });
        // The first page is requested as soon as the list is set up, with the loading state shown
        // meanwhile.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        presenter.refresh();
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        return new LeaveMessageAdapter(getActivity());
    }

    @Override
    protected void loadFirstPage() {

    }

    @Override
    protected void loadMore() {
        presenter.loadMore();
    }

    @Override
    public void handleLoadMoreList(ArrayList<LeaveMessageBean> list) {
        // false appends the rows after those already shown.
        adapter.updateItems(false,list);
        recyclerView.refreshComplete(list.size());
        // A page shorter than listPageSize is taken as the last one. For example, 7 rows with
        // listPageSize of 10 ends paging.
        if(list.size()<listPageSize){
            recyclerView.setNoMore(true);
        }
    }

    @Override
    public void handleRefreshList(ArrayList<LeaveMessageBean> list) {
        adapter.updateItems(true, list);
        recyclerView.refreshComplete(list.size());
        // An empty result shows the no-data view; a non-empty one hides it and can end paging at
        // once, for example 3 rows with a listPageSize of 10.
        if (list.size() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if(list.size()<listPageSize){
                recyclerView.setNoMore(true);
            }
        }
    }

    @Override
    public void itemClick(int position, Object data) {
        // The cast requires the adapter's rows to be LeaveMessageBean objects.
        LeaveMessageBean bean = (LeaveMessageBean) data;
        Bundle bundle = new Bundle();
        // The detail screen receives the message id and media id under the keys "id" and
        // "mediaId".
        bundle.putString("id", bean.getId());
        bundle.putString("mediaId", bean.getMediaId());
        // The event for this message is posted before navigating, so its subscribers receive it
        // before the detail screen opens.
        EventBus.getDefault().post(new AddCountEvent(bean.getId(), 42,0));
        NavigationUtils.navigateWithBundle("/subscribe/PrivateLettersDetailActivity", bundle);
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.stop();
        }
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void setPresenter(LeaveMessageWrapper.Presenter presenter) {
        // The cast requires a LeaveMessagePresenter; any other implementation throws
        // ClassCastException.
        this.presenter = (LeaveMessagePresenter) presenter;
    }

    @Override
    public void handleError(boolean isRefresh, String tag, int errorCode, String errorMsg) {
        super.handleError(errorCode, errorMsg);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
