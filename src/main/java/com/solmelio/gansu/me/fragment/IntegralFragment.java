/*
 * Shows the signed-in user's points detail as a paged list. loadFirstPage builds the request
 * parameters and presenter, then loads page 1, or, for a signed-out user, hides the list and shows
 * a prompt instead. loadMore, onRefresh and the empty-view tap all go through loadPage, which
 * rewrites the page number and size on one shared params object before each request.
 * handleIntegral takes the page number the server returns as the current index and stops paging on
 * the last page.
 */
package com.solmelio.gansu.me.fragment;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.integral.IntegralDetailLogic;
import com.solmelio.gansu.dao.model.params.user.IntegralDetailParams;
import com.solmelio.gansu.dao.model.response.integral.IntegralDetailBaseResponse;
import com.solmelio.gansu.dao.presenter.user.IntegralDetailPresenter;
import com.solmelio.gansu.dao.wrapper.user.IntegralDetailWrapper;
import com.solmelio.gansu.me.adapter.IntegralAdapter;

@Route(path = "/me/activity/IntegralFragment")
public class IntegralFragment extends BaseRecyclerViewFragment implements IntegralDetailWrapper.View {
    /**
     * One object reused for every request; only its page number and page size change between
     * calls.
     */
    private IntegralDetailParams detailParams;
    /**
     * Built on the first load unless setPresenter has supplied one, and stopped in onDestroyView.
     */
    private IntegralDetailPresenter presenter;

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        recyclerView.removeItemDecoration(itemDecoration);
        DividerDecoration divider = new DividerDecoration.Builder(context)
                .setHeight(R.dimen.lrecyclerview_divider_height)
                .setPadding(com.solmelio.gansu.me.R.dimen.dimen20)
                .setColorResource(R.color.common_line)
                .build();
        recyclerView.addItemDecoration(divider);
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        return new IntegralAdapter<>(getActivity());
    }

    @Override
    protected void loadFirstPage() {
        // ARouter field injection runs first, before the params and presenter are set up.
        ARouter.getInstance().inject(this);
        initParams();
        if (presenter == null) {
            presenter = new IntegralDetailPresenter(getActivity(), this);
        }
        // Tapping the empty view shows the loading state and reloads page 1 through onRefresh.
        emptyLayout.setOnLayoutClickListener(v -> {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            this.onRefresh();
        });
        // A signed-out user triggers no request; the list is hidden and the empty view shows the
        // prompt string instead of data.
        if (UserManager.getInstance().isLoggedIn()) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            loadPage(1);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setErrorType(EmptyLayout.NODATA, getResources().getString(com.solmelio.gansu.me.R.string.bind_phone_prompt));
        }
    }

    @Override
    protected void loadMore() {
        // The index is advanced before the request, and handleIntegral later overwrites it with
        // the page the server reports.
        loadPage(++listPageIndex);
    }

    @Override
    protected int getContentView() {
        return com.solmelio.gansu.me.R.layout.fragment_integral;
    }

    /**
     * Precondition: loadFirstPage has run, so presenter and detailParams both exist.
     */
    private void loadPage(int page) {
        if (detailParams != null) {
            detailParams.setPageNum(page);
            // The first page always asks for 20 rows. Later pages use listPageSize.
            if (page == 1) {
                detailParams.setPageSize(20);
            } else {
                detailParams.setPageSize(listPageSize);
            }
        }
        presenter.requestIntegral(detailParams);
    }

    private void initParams() {
        if (null == detailParams) {
            detailParams = new IntegralDetailParams();
            detailParams.setPageNum(1);
            detailParams.setPageSize(20);
        }
    }

    @Override
    public void handleIntegral(IntegralDetailBaseResponse baseResponse) {
        int pageNo = baseResponse.getPageNum();
        // The index follows the response rather than the request, so the next loadMore asks for
        // the page after the one actually returned; for example, a reply for page 3 makes the next
        // request page 4.
        listPageIndex = pageNo;
        // Page 1 replaces the rows; any later page is appended.
        adapter.updateItems(pageNo == 1, baseResponse.getList());
        recyclerView.refreshComplete(listPageSize);
        // For example, page 3 with 3 pages in total gives isEnd true and paging stops, while page
        // 2 of 3 keeps it on.
        boolean isEnd = pageNo >= baseResponse.getPages();
        recyclerView.setNoMore(isEnd);
        // The empty state is shown only when the first page comes back with no rows.
        if (pageNo == 1 && baseResponse.getList().size() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }

    }

    @Override
    public void itemClick(int position, Object data) {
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
        loadPage(1);
    }

    @Override
    public void setPresenter(IntegralDetailWrapper.Presenter presenter) {
        // The cast requires an IntegralDetailPresenter; any other implementation of the interface
        // throws ClassCastException here.
        this.presenter = (IntegralDetailPresenter) presenter;
    }

    @Override
    public void handleError(boolean isRefresh, String tag, int errorCode, String errorMsg) {
        // Every error is toasted, but only errors tagged with IntegralDetailLogic's class name
        // switch the view to the network-error state; other tags leave the list as it is.
        ToastUtils.showShort(errorMsg);
        if (TextUtils.equals(tag, IntegralDetailLogic.class.getName())) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
