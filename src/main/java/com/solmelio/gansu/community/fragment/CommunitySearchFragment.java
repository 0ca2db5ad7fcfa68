/*
 * Shows search results for a keyword in a paged list from its base class. loadFirstPage takes
 * search_key from the arguments and requests page one, and setSearchData lets the host run a new
 * keyword through the same presenter. Pages return through setNeighborTotalList, and the keyword
 * is passed to the adapter with each search.
 */
package com.solmelio.gansu.community.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.community.adapter.CommunityListAdapter;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.dao.model.response.community.CommunityListBean;
import com.solmelio.gansu.dao.presenter.community.CommunitySearchPresenter;
import com.solmelio.gansu.dao.wrapper.community.CommunitySearchWrapper;

import java.util.List;

@Route(path = "/community/fragment/CommunitySearchFragment")
public class CommunitySearchFragment extends BaseRecyclerViewFragment implements CommunitySearchWrapper.View {

    private CommunitySearchPresenter presenter;
    private String searchKey;

    @Override
    protected BaseItemAdapter createAdapter() {
        return new CommunityListAdapter(context);
    }

    @Override
    protected void loadFirstPage() {
        if (getArguments() != null) {
            searchKey = getArguments().getString("search_key");
        }
        // A new presenter is made on each first-page load; setSearchData relies on it, so it must
        // not be called before loadFirstPage has run.
        presenter = new CommunitySearchPresenter(activity, this);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        presenter.requestSearchCommunity(true, searchKey);
        ((CommunityListAdapter) adapter).setSearchKey(searchKey);
    }

    @Override
    protected void loadMore() {
        presenter.requestSearchCommunity(false, searchKey);
    }

    @Override
    public void itemClick(int position, Object bean) {
        CommunityListBean communityListBean = (CommunityListBean) bean;
        ARouter.getInstance().build("/community/activity/NeighborDetailedActivity")
                .withString("detailed_key", communityListBean.getId())
                .navigation();
    }

    @Override
    public void onRefresh() {
        // Clearing no-more lets loadMore run again after the first page reloads.
        recyclerView.setNoMore(false);
        presenter.requestSearchCommunity(true, searchKey);
    }


    @Override
    public void handleError(boolean refresh, String message, int code, String result) {
        // Only the code and result reach the base handler.
        super.handleError(code, result);
    }

    @Override
    public void setPresenter(CommunitySearchWrapper.Presenter presenter) {
        this.presenter = (CommunitySearchPresenter) presenter;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    public void setSearchData(String keyword){
        // Resets paging and updates the adapter's keyword before requesting the first page for the
        // new keyword.
        this.searchKey = keyword;
        recyclerView.setNoMore(false);
        ((CommunityListAdapter) adapter).setSearchKey(searchKey);
        presenter.requestSearchCommunity(true, searchKey);

    }

    @Override
    public void setNeighborTotalList(boolean refresh, List<CommunityListBean> data) {
        // Ends the spinner before the early return below can skip the rest.
        recyclerView.refreshComplete(listPageSize);
        if (refresh) {
            if (data != null && data.size() > 0) {
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            } else {
                //内容为空
                emptyLayout.setErrorType(EmptyLayout.NO_SEARCH_RESULT);
                // An empty first page shows the no-search-result state and returns without
                // updating the adapter or the no-more flag.
                return;
            }
        }

        adapter.updateItems(refresh, data);

        // Paging stops once the adapter holds at least the presenter's total, for example 20 items
        // out of 20.
        if (adapter.getItemCount() >= presenter.getTotal()) {
            recyclerView.setNoMore(true);
        }

    }
}
