/*
 * Shows a paged ranking list of politics question entries under a collapsing app bar whose status
 * bar, back icon and title opacity follow how far the bar has scrolled. initData sets up the
 * refresh header and footer, the RecyclerView and its adapter, requests page 1 through the
 * presenter, then prepares the toolbar and listeners. The presenter answers through handleRankList
 * or handleError. The shared pageNum field holds the page last received. Pull-to-refresh resets it
 * to 1, load-more asks for pageNum + 1, and finishLoading reads it to end the matching refresh or
 * load-more animation.
 */
package com.solmelio.module_politics.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.common.widget.SmartRefreshHeaderView;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.model.params.politics.GetQaIndexListParams;
import com.solmelio.gansu.dao.model.response.politics.GetQaIndexListResponse;
import com.solmelio.gansu.dao.presenter.politics.PoliticRankListPresenter;
import com.solmelio.gansu.dao.wrapper.politics.PoliticRankListWrapper;
import com.solmelio.module_politics.R;
import com.solmelio.module_politics.R2;
import com.solmelio.module_politics.adapter.RankListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/politics/PoliticsRankListActivity")
public class PoliticsRankListActivity extends BaseActivity<PoliticRankListPresenter> implements PoliticRankListWrapper.View {

    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.rl_rank_list)
    RecyclerView rlRankList;
    @BindView(R2.id.appbar)
    AppBarLayout appbar;
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.empty_view)
    EmptyLayout emptyView;   //空布局
    /**
     * 问政列表
     */
    private List<GetQaIndexListResponse.PoliticIndexBean> items = new ArrayList<>();
    /**
     * Built over the same items list, so handleRankList changes that list and then passes it back
     * through setRankList.
     */
    private RankListAdapter adapter;
    /**
     * Holds the page of the last response applied, not of the last request. It is set to 1 in
     * initData and onRefresh and otherwise taken from the response in handleRankList.
     */
    private int pageNum = 1;//页码
    /**
     * One params object is reused for every request; loadRankList overwrites its page number and
     * page size before each call.
     */
    GetQaIndexListParams params;


    @Override
    protected boolean isStatusBarFullScreen() {
        return true;
    }

    //设置导航栏不能移动
    private void set() {
        // Scroll flags of 0 on the app bar's first child stop it from collapsing or expanding with
        // the list, so the header stays fixed. handleRankList calls this once fewer than 8 rows
        // are shown.
        AppBarLayout.LayoutParams params =
                (AppBarLayout.LayoutParams) appbar.getChildAt(0).getLayoutParams();
        params.setScrollFlags(0);
    }
    private void finishLoading() {
        // Page 1 means the response came from the first load or a pull-to-refresh, so the header
        // animation is ended; any later page ends the footer's load-more animation.
        if (pageNum == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }
    @Override
    protected void initData() {
        //设置刷新图标
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setRefreshHeader(new SmartRefreshHeaderView(this));
        params = new GetQaIndexListParams();
        //创建recyclerView列表数据
        rlRankList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RankListAdapter(this, items);
        rlRankList.setAdapter(adapter);
        // The first load uses the same page 1 that a refresh uses, so its response clears and
        // fills items the same way.
        pageNum = 1;
        loadRankList(1);
        ivBack.setOnClickListener(view -> {
            finish();
        });
        initToolbar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_politics_rank_list;
    }

    private void initToolbar() {
        // The toolbar's top margin is set to the status bar height so its content sits below the
        // status bar, which the screen draws under.
        FrameLayout.LayoutParams toolbarLL = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        toolbarLL.setMargins(0, ScreenUtils.getStatusBarHeight(activity), 0, 0);
        toolbar.setLayoutParams(toolbarLL);
        //创建appbar监听，把头部隐藏
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                     @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                     @Override
                     public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                         // verticalOffset is 0 when the bar is fully expanded and
                         // -totalScrollRange when it is fully collapsed. Only these two ends
                         // switch the icon and colors, so offsets in between keep whichever scheme
                         // was applied last.
                         if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                             // Collapsed: dark back arrow, and the status bar and toolbar both
                             // take the login_register_bg color so the bar looks solid.
                             ivBack.setImageResource(R.drawable.ic_left_back_black);
                             Window window = getWindow();
                             window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                             window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                             window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                             window.setStatusBarColor(getResources().getColor(R.color.login_register_bg));
                             toolbar.setBackgroundColor(getResources().getColor(R.color.login_register_bg));
                         } else if (verticalOffset == 0) {
                             // Expanded: white back icon, with a fully transparent status bar and
                             // toolbar so the header shows through.
                             ivBack.setImageResource(R.mipmap.icon_close_left_white);
                             Window window = getWindow();
                             window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                             window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                             window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                             window.setStatusBarColor(Color.parseColor("#00000000"));
                             toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
                         }
                         // Title opacity follows the collapse fraction. With a 400 px scroll
                         // range, an offset of -200 gives 0.5 and -370 gives 0.925, which is
                         // raised to 1 so the title is fully shown just before the bar fully
                         // collapses.
                         float alpha = Math.abs(verticalOffset) / (float) appbar.getTotalScrollRange();
                         if (alpha > 0.9) {
                             alpha = 1;
                         }
                         tvTitle.setAlpha(alpha);

                     }
                 });
        setupRefreshListener();
        //设置item的点击监听
        adapter.setOnRankItemClickListener(new RankListAdapter.OnRankItemClickListener() {
            @Override
            public void onRankItemClick(int position, GetQaIndexListResponse.PoliticIndexBean item) {

            }
        });
    }

    private void setupRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the page after the last one received; pageNum itself only advances when
                // handleRankList applies the response.
                loadRankList(pageNum + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1; that response then clears items before
                // adding its rows.
                pageNum = 1;
                loadRankList(pageNum);
            }
        });
    }

    //加载列表数据
    private void loadRankList(int i) {
        // The page size is fixed at 20, matching the check in handleRankList that treats a shorter
        // page as the last one.
        params.setPageNum(i);
        params.setPageSize(20);//默认20条
        presenter.getRankList(params);
    }


    @Override
    public void setPresenter(PoliticRankListWrapper.Presenter presenter) {
    }

    @Override
    public void handleError(boolean showError, String errorCode, int errResult, String msg) {
        // Any failure ends both the refresh and the load-more animation, because it does not
        // record which of the two was running.
        emptyView.setErrorType(EmptyLayout.NODATA);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void handleRankList(GetQaIndexListResponse data) {
        // Measured before new rows are added, so only an empty list (or a page 1 that replaces it)
        // plus an empty response hides the refresh layout. With 20 rows already shown, an empty
        // later page keeps them visible.
        boolean show = (items.isEmpty() || (data != null && data.getPageNum() == 1))
                && (data == null || data.getList() == null || data.getList().size() == 0);
        refreshLayout.setVisibility(show ? View.GONE : View.VISIBLE);
        // The empty view's type follows the same show flag as the refresh layout's visibility.
        emptyView.setErrorType(show ? 9 : 4);
        if (data != null && data.getList() != null) {
            if (data.getList().size() < 20) {//不足20条，没有分页了，不再刷新
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            // The response's own page number decides the rest: page 1 replaces the list and any
            // other page appends to it. For example, a full page 3 after full pages 1 and 2 leaves
            // 60 rows.
            pageNum = data.getPageNum();
            if (pageNum == 1) {
                items.clear();
            }
            items.addAll(data.getList());
            adapter.setRankList(items);
            if (items.size() < 8) {//条目小于八条，不允许展开appbar
                set();
            }
        }
        // Also runs when data or its list is null, so the spinner always stops; in that case
        // pageNum keeps its earlier value.
        finishLoading();
    }
}
