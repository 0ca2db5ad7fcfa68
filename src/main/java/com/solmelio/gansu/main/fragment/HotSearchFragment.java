/*
 * Shows a single, unpaged list of hot search terms. initRecyclerView creates and starts the
 * presenter and turns off pull-to-refresh and load-more, which is why those callbacks are empty.
 * loadFirstPage asks for ten terms; handleHotSearchResult either fills the adapter or shows the
 * empty state. Tapping a term opens search for the selected footer tab, using the stored response,
 * and tapping the empty layout repeats the request.
 */
package com.solmelio.gansu.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.utils.DividerUtils;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.params.news.GetHotSearchListParams;
import com.solmelio.gansu.dao.model.response.config.FootListBean;
import com.solmelio.gansu.dao.model.response.uar.GetHotSearchListResponse;
import com.solmelio.gansu.dao.presenter.main.HotSearchFragmentPresenter;
import com.solmelio.gansu.dao.wrapper.main.HotSearchFragmentWrapper;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.adapter.SearchHistoryAdapter;

@Route(path = "/main/HotSearchFragment")
public class HotSearchFragment extends BaseRecyclerViewFragment implements HotSearchFragmentWrapper.View {

    private HotSearchFragmentWrapper.Presenter presenter;
    private GetHotSearchListResponse response;
    private FootListBean footBean;

    @Override
    public void onRefresh() {

    }

    @Override
    protected void loadMore() {

    }

    @Override
    protected BaseItemAdapter createAdapter() {
        SearchHistoryAdapter adapter = new SearchHistoryAdapter(context);
        adapter.setType(1);
        return adapter;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // requireActivity needs the fragment to be attached; setPresenter may later replace this
        // instance.
        presenter = new HotSearchFragmentPresenter(requireActivity(), this);
        presenter.start();
        itemDecoration = DividerUtils.createDivider();
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
    }

    @Override
    protected void loadFirstPage() {
        GetHotSearchListParams params = new GetHotSearchListParams();
        // The request size is fixed at ten terms.
        params.setItemNumber(10);
        presenter.requestHotSearch(params);
    }

    @Override
    public void handleError(boolean refresh,String service, int error, String msg) {
        // An error is shown only when the list is empty; terms already shown stay on screen.
        if(adapter.getItemCount()==0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        }
    }

    @Override
    public void setPresenter(HotSearchFragmentWrapper.Presenter presenter) {
        // The presenter passed in must be a HotSearchFragmentPresenter, or the cast throws
        // ClassCastException.
        this.presenter = (HotSearchFragmentPresenter) presenter;
    }

    @Override
    public void handleHotSearchResult(GetHotSearchListResponse result) {
        // Kept so itemClick can look up the tapped entry and pass the whole response on.
        this.response = result;
        // Both the result and its string list must be non-null here.
        if(result.getStringList().size() > 0){
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            adapter.updateItems(true,response.getStringList());
            recyclerView.setVisibility(View.VISIBLE);
        }else{
            showErrorMessage("");
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void itemClick(int position, Object item) {
            // Uses the footer tab at the theme's selected footer position; that index must lie
            // inside the footer list.
            footBean = AppThemeInstance.getInstance().getAppTheme().getFootList().get(AppThemeInstance.getInstance().getSelectFootPos());
            // The position is looked up in getList(), while the adapter shows getStringList(), so
            // the two lists must stay in the same order.
            NavigationUtils.openSearchWithHint(footBean, 0, response.getList().get(position).getValue(), response, true);
    }

    @Override
    public void onDestroy() {
        // The presenter is stopped before the base class is destroyed.
        presenter.stop();
        presenter = null;
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only a tap on the empty layout retries: it shows the loading state, then requests again.
        if (emptyLayout == v) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            loadFirstPage();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The background is set after the base class has set up recyclerView in onViewCreated.
        recyclerView.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.color_bg_ff_1d1d1e));
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
