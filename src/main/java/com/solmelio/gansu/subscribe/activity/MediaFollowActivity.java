/*
 * Shows the current user's followed media as a paged list with pull-to-refresh and load-more.
 * initData creates and starts the presenter, sets up the title and list, then requests a page.
 * loadFollowList sends pageIndex, pageSize and the user id to the presenter, and the outcome comes
 * back through handleFollowMediaList or handleError. pageIndex and pageSize are inherited fields
 * shared by refresh, load-more and retry, and handleFollowMediaList advances pageIndex after each
 * successful page. The presenter is stopped in onDestroy.
 */
package com.solmelio.gansu.subscribe.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.R;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.DividerUtils;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaListParams;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeBean;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.presenter.subscribe.FollowMediaListPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.FollowMediaListWrapper;
import com.solmelio.gansu.subscribe.R2;
import com.solmelio.gansu.subscribe.adapter.MediaFollowAdapter;

/**
 * Registered with ARouter under this path, so other modules can open the screen by its path
 * string.
 */
@Route(path = "/subscribe/mediaFollowActivity")
public class MediaFollowActivity
        extends BaseActivity<FollowMediaListPresenter>
        implements FollowMediaListWrapper.View {
    @BindView(R2.id.left_btn)
    ImageButton leftBtn;
    @BindView(R2.id.title_tv)
    TextView titleTv;
    @BindView(R2.id.right_tv)
    TextView rightTv;
    @BindView(R2.id.recycler_view)
    LRecyclerView recyclerView;
    @BindView(R2.id.empty_view)
    EmptyLayout emptyView;
    /**
     * Wraps followAdapter so LRecyclerView can place its refresh header and load-more footer
     * around the items.
     */
    private LRecyclerViewAdapter wrapperAdapter;
    protected com.github.jdsjlzx.ItemDecoration.DividerDecoration itemDecoration;
    private MediaFollowAdapter followAdapter;
    /**
     * Created in initData when still null, or assigned through setPresenter.
     */
    private FollowMediaListPresenter followPresenter;

    @Override
    protected int getLayoutId() {
        return com.solmelio.gansu.subscribe.R.layout.activity_media_follow;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        // A presenter that already exists is kept as is, and start is not called for it here.
        if (null == followPresenter) {
            followPresenter = new FollowMediaListPresenter(context, this);
            followPresenter.start();
        }
        // Each request asks for 20 items, and the end-of-list check compares against the same
        // value.
        pageSize = 20;
        // The title and list must be set up before the first request, since its result is written
        // into recyclerView and followAdapter.
        initTitle();
        initRecyclerView();
        // Shows the loading state until the first result or error replaces it.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Retrying from the empty view reuses the current pageIndex as the page number and does
        // not reset it.
        emptyView.setOnClickListener(v -> loadFollowList());
        loadFollowList();
    }

    private void initRecyclerView() {
        itemDecoration = DividerUtils.createDivider();
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));
        // The empty view is handed to the list, so the loading, empty and error states share one
        // EmptyLayout.
        recyclerView.setEmptyView(emptyView);
        if (null == followAdapter) {
            followAdapter = new MediaFollowAdapter(context);
        }

        // Built after followAdapter exists, because the wrapper needs the inner adapter at
        // construction.
        wrapperAdapter = new LRecyclerViewAdapter(followAdapter);

        recyclerView.setAdapter(wrapperAdapter);
        // 设置下拉刷新监听
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // pageIndex is the page number sent with each request. Refresh restarts at page
                // 1, so the next result replaces the list instead of appending.
                pageIndex = 1;
                loadFollowList();
            }
        });
        // 设置加载更多监听
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadFollowList();
            }
        });
        // 列表点击事件
        followAdapter.setItemClickListener(new BaseItemAdapter.ItemClickListener() {
            @Override
            public void itemClick(int index, Object entry) {
                // The entry is cast to SubscribeBean, so the adapter's items must be of that type.
                NavigationUtils.openSubscribeDetail((SubscribeBean) entry);
            }
        });
    }

    private void initTitle() {
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(getString(com.solmelio.gansu.subscribe.R.string.my_follow));
        leftBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Only sends the request; the list changes later when the presenter calls back. Each call uses
     * whatever pageIndex is current at that moment.
     */
    private void loadFollowList() {
        FollowMediaListParams params = new FollowMediaListParams();
        params.setPageNum(pageIndex);
        params.setPageSize(pageSize);
        params.setUserId(UserManager.getInstance().getUserId());
        followPresenter.requestFollowMediaList(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards the case where initData never ran, so no presenter exists to stop.
        if (null != followPresenter) {
            followPresenter.stop();
        }
    }

    @OnClick({R2.id.left_btn})
    public void onViewClicked(View view) {
        if (view.getId() == com.solmelio.gansu.subscribe.R.id.left_btn) {
            finish();
        }
    }

    /**
     * Accepts any Presenter, but the cast throws ClassCastException unless it is a
     * FollowMediaListPresenter.
     */
    @Override
    public void setPresenter(FollowMediaListWrapper.Presenter presenter) {
        followPresenter = (FollowMediaListPresenter) presenter;
    }

    @Override
    public void handleFollowMediaList(SubscribeRecommendListResult result) {
        // Ends whichever refresh or load-more indicator started this request before the list
        // contents change.
        recyclerView.refreshComplete(pageSize);
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);

        // The first argument is true only for page 1, so page 1 replaces the items and later pages
        // add to them.
        followAdapter.updateItems(pageIndex == 1, result.getList());
        // A page of any size other than pageSize ends paging. With pageSize 20, a page of 20 items
        // keeps load-more open, while 7 or 0 items mark no more. A full final page therefore needs
        // one more empty request before paging stops.
        recyclerView.setNoMore(result.getList().size() != pageSize);
        // Advanced only on success, so a failed request is later repeated with the same page
        // number.
        pageIndex++;

        // Checked after the update, so an empty first page shows the same empty-view type 11 that
        // handleError uses.
        if (followAdapter.getItemCount() == 0) {
            emptyView.setErrorType(11);
        }
    }

    /**
     * Errors end any refresh or load-more in progress and change the empty view only when nothing is
     * loaded; items already shown stay visible.
     */
    @Override
    public void handleError(boolean loadingData, String errorMsg, int errorCode, String finalUrl) {
        recyclerView.refreshComplete(pageSize);
        // pageIndex is not changed here, so the next load-more or retry asks for the same page
        // again.
        if (followAdapter != null && followAdapter.getItems().size() == 0) {
            emptyView.setErrorType(11);
        }
    }
}
