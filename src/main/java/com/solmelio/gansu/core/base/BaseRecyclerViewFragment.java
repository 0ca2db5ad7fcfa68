/*
 * Base fragment for lists that inflates its layout once and builds an LRecyclerView with a refresh
 * header, a wrapped adapter, a divider and pull-to-refresh and load-more callbacks. Paging is
 * delegated to the abstract loadFirstPage, loadMore and onRefresh. On the first creation,
 * onCreateView binds the views and runs initRecyclerView, initNetInfo and initVideoScroll in that
 * order. onViewCreated then sets listViewCreated, and the first page loads from onActivityCreated
 * or setUserVisibleHint once the fragment is visible with an empty adapter. When the adapter is a
 * NewsListAdapter, network changes, scroll position and media events update, start or release
 * inline videos. Subclasses that return true from isRegisterEventBus also react to scroll-to-top,
 * refresh, item-change and display-pattern events.
 */
package com.solmelio.gansu.core.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.view.CustomRefreshHeader;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.ThemeManager;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.holder.NewsVideoHolder;
import com.solmelio.gansu.core.utils.DividerUtils;
import com.solmelio.gansu.core.utils.NewsListUtils;
import com.solmelio.gansu.core.utils.StatusBarUtil;
import com.solmelio.gansu.core.utils.VideoAutoPlayHelper;
import com.solmelio.gansu.core.widget.media.MediaTypeEntry;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.dao.model.events.NotifyItemChangedEvent;
import com.solmelio.gansu.dao.model.events.PatternChangeEvent;
import com.solmelio.gansu.dao.model.events.RefreshEvent;
import com.solmelio.gansu.dao.model.events.ResetIndexEvent;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：带RecyclerView的基类
 */

public abstract class BaseRecyclerViewFragment<T, K extends CommonViewHolder> extends BaseFragment implements
        BaseItemAdapter.ItemClickListener<T>,
        BaseItemAdapter.ItemLongClickListener<T>,
        View.OnClickListener {

    /**
     * 日志标识
     */
    protected String simpleName = getClass().getSimpleName();
    /**
     * rootView
     */
    protected View rootView;
    /**
     * 上下文
     */
    protected Context context;

    /**
     * Assigned in onCreateView from R.id.recyclerview. The methods that use it assume onCreateView
     * has already run.
     */
    protected LRecyclerView recyclerView;
    protected BaseItemAdapter<T, K> adapter;
    protected LRecyclerViewAdapter wrapperAdapter;
    protected DividerDecoration itemDecoration;
    protected EmptyLayout emptyLayout;
    private CustomRefreshHeader refreshHeader;
    private NetInfoModule netInfoModule;
    protected VideoAutoPlayHelper videoScrollHelper;
    /**
     * Loaded from the "isSwitchVideo" preference in onViewCreated and again on media event code
     * 88. Scroll-driven auto-play happens only when this is true.
     */
    private boolean isSwitchVideo;

    /**
     * Starts at 1. This class never changes it, so any page counting is done by subclasses.
     */
    protected int listPageIndex = 1;
    /**
     * Also passed to refreshComplete in handleError.
     */
    protected int listPageSize = 10;
    /**
     * Set in onViewCreated and never reset here. It gates first-page loading and the event
     * handlers so they never run before the view exists.
     */
    protected boolean listViewCreated = false;
    /**
     * Set by initRecyclerView. Because rootView is kept, a later onCreateView returns the same
     * view without binding or initializing again.
     */
    protected boolean initialized = false;
    /**
     * 点击重试操作
     */
    protected boolean clickRetry = false;
    /**
     * Kept in sync with orientation by onConfigurationChanged. While it is true, scrolling does
     * not push a new visible range to the video helper.
     */
    protected boolean landscape = false;

    /**
     * 列表的默认分割线
     */
    protected boolean useDefaultDivider = true;


    /**
     * 返回 {@link BaseItemAdapter}
     *
     * @return
     */
    protected abstract BaseItemAdapter createAdapter();

    /**
     * 加载首页
     */
    protected abstract void loadFirstPage();

    /**
     * loadMore Method
     */
    protected abstract void loadMore();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored once here, then used for the layout manager, screen metrics and the Activity cast
        // in the scroll listener.
        context = getContext();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in the field, so recreating the fragment's view reuses it.
        // getContentView returning -1 selects fragment_base.
        if (rootView == null) {
            rootView = inflater.inflate(getContentView() == -1 ? R.layout.fragment_base : getContentView(),
                    null);
        }
        // Registering happens on every view creation but unregistering only in onDestroy. The
        // isRegistered check prevents registering the same instance twice.
        if (isRegisterEventBus()) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        if (!initialized) {
            recyclerView = (LRecyclerView) rootView.findViewById(R.id.recyclerview);
            if (refreshHeader == null) {
                refreshHeader = new CustomRefreshHeader(getContext());
            }
            // The header status comes from isHeadStatus, which is false unless overridden.
            refreshHeader.setStatus(isHeadStatus());
            recyclerView.setRefreshHeader(refreshHeader);
            emptyLayout = (EmptyLayout) rootView.findViewById(R.id.empty_view);
            // Binding runs before initRecyclerView, so bound fields are ready when subclass
            // overrides of that method run.
            ButterKnife.bind(this, rootView);
            initRecyclerView();
            // initVideoScroll must run after initRecyclerView, because it tests the adapter that
            // createAdapter supplies there.
            initNetInfo();
            initVideoScroll();
        }
        return rootView;
    }

    private void initNetInfo() {
        if (netInfoModule == null) {
            // Built only once. The listener acts only while a video is playing and the adapter is
            // a NewsListAdapter. For "WIFI" or "MOBILE" it finds the item whose id equals the
            // current play tag and passes the network type to that item's holder; any other type
            // is ignored.
            netInfoModule = new NetInfoModule(getActivity().getApplicationContext(), new NetInfoModule
                    .NetChangeListener() {
                @Override
                public void changed(String netType) {
                    if (PdmiVideoManager.getInstance().isPlaying()) {
                        if (adapter != null && adapter instanceof NewsListAdapter) {
                            if (TextUtils.equals(netType, "WIFI")) {
                                for (int i = 0; i < adapter.getItems().size(); i++) {
                                    // Every item is assumed to be a NewsItemBean; any other item
                                    // type throws a ClassCastException here.
                                    NewsItemBean newsItemBean = (NewsItemBean) adapter.getItems().get(i);
                                    if (TextUtils.equals(PdmiVideoManager.getInstance().getPlayTag(),
                                            newsItemBean.getId())) {
                                        // The holder is looked up with the constant 103 and the
                                        // item id. The cast assumes that lookup returns a
                                        // NewsVideoHolder.
                                        NewsVideoHolder holder = (NewsVideoHolder) ((NewsListAdapter) adapter)
                                                .getHolder(103, newsItemBean.getId());
                                        holder.setVideoNetStatus(newsItemBean.getId(), netType);
                                    }
                                }
                            } else {
                                if (TextUtils.equals(netType, "MOBILE")) {
                                    for (int i = 0; i < adapter.getItems().size(); i++) {
                                        NewsItemBean newsItemBean = (NewsItemBean) adapter.getItems().get(i);
                                        if (TextUtils.equals(PdmiVideoManager.getInstance().getPlayTag(),
                                                newsItemBean.getId())) {
                                            NewsVideoHolder holder = (NewsVideoHolder) ((NewsListAdapter) adapter)
                                                    .getHolder(103, newsItemBean.getId());
                                            holder.setVideoNetStatus(newsItemBean.getId(), netType);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            });
            // Resuming right away starts monitoring as soon as the module exists, before any
            // onResume.
            netInfoModule.onHostResume();
        }
    }

    /**
     * 视频滑动帮助类
     */
    private void initVideoScroll() {
        // The play window runs from endPosition down to screenHeight minus startPosition. For
        // example, with a 1920 px screen, a 144 px dimen48 and a 126 px navigation bar, the lower
        // bound is 1650. With a 126 px dimen42 and a 72 px status bar, the upper bound is 198.
        if (adapter != null && adapter instanceof NewsListAdapter) {
            int screenHeight = CommonUtil.getScreenHeight(context);
            int startPosition = context.getResources().getDimensionPixelSize(R.dimen.dimen48) + StatusBarUtil
                    .getNavigationBarHeight(context);
            int endPosition = context.getResources().getDimensionPixelSize(R.dimen.dimen42) + CommonUtil
                    .getStatusBarHeight(context);
            videoScrollHelper = new VideoAutoPlayHelper(R.id.video_view, endPosition, (screenHeight - startPosition));
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                // These fields live as long as the listener, so they carry positions between
                // scroll callbacks. Both start at 0.
                int firstVisiblePosition, lastVisiblePosition;

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Auto-play is attempted only when the preference is on and Wi-Fi is connected
                    // at the moment scrolling changes state.
                    if (isSwitchVideo && CommonUtil.isWifiConnected(context)) {
                        // 根据设置决定是否自动播放
                        videoScrollHelper.onScrollStateChanged(recyclerView, newState);
                    }

                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (layoutManager == null) {
                            return;
                        }
                        // Work is done only when the first visible item changes, not on every
                        // pixel scrolled. The last position is stored as exclusive, so items 3 to
                        // 7 on screen give the range [3, 8).
                        if (firstVisiblePosition != layoutManager.findFirstVisibleItemPosition()) {
                            firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                            lastVisiblePosition = layoutManager.findLastVisibleItemPosition() + 1;
                            if (!landscape) {
                                // 如果不是横屏
                                videoScrollHelper.setVisibleRange(firstVisiblePosition, lastVisiblePosition);
                            }

                            int playPosition = GSYVideoManager.instance().getPlayPosition();
                            // Continuing that example, a video playing at position 2 or 8 is
                            // released, but not while it is shown full screen. The cast assumes
                            // the context is an Activity.
                            if (playPosition >= 0 && (playPosition < firstVisiblePosition || playPosition >=
                                    lastVisiblePosition) && !GSYVideoManager.isFullState((Activity) context)) {
                                GSYVideoManager.releaseAllVideos();// 释放视频
                            }
                        }
                    }
                }
            });
        }
    }


    @Override
    public void onClick(View v) {
        // clickRetry is true only while loadFirstPage runs synchronously. Code running inside that
        // call can tell a retry apart, while later callbacks see false.
        if (v.getId() == R.id.empty_view || v.getId() == R.id.img_error_layout) {
            clickRetry = true;
            loadFirstPage();
            clickRetry = false;
        }
    }

    /**
     * 是否注册事件总线，默认不注册
     *
     * @return
     */
    protected boolean isRegisterEventBus() {
        return false;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setUserVisibleHint can arrive before the view exists. This catches that case once the
        // view is created and loads only if the list is still empty.
        if (listViewCreated && getUserVisibleHint()) {
            if (adapter != null && adapter.getItemCount() <= 0) {
                loadFirstPage();
            }
        }
    }

    protected void hideEmptyView() {
        if (null != emptyLayout) {
            emptyLayout.dismiss();
        }
    }

    /**
     * 初始化
     */
    protected void initRecyclerView() {
        // An adapter kept from an earlier view is reused, while the listeners and a new wrapper
        // are set again.
        if (adapter == null) {
            adapter = createAdapter();
        }
        adapter.setItemClickListener(this);
        adapter.setItemLongClickListener(this);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);

        // The custom divider picks its colour from the night-mode setting when it is built. Later
        // theme changes do not rebuild it.
        if (useDefaultDivider) {
            itemDecoration = DividerUtils.getDefaultDivider();
        } else {
            itemDecoration = new DividerDecoration.Builder(AppContext.getContext())
                    .setHeight(R.dimen.lrecyclerview_divider_height)
                    .setPadding(R.dimen.lrecyclerview_divider_padding)
                    .setColor(ThemeManager.getInstance()
                            .isNightMode() ? getResources().getColor(R.color.color_313136) : getResources()
                            .getColor(R.color.color_f2))
                    .build();
        }
        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading),
                getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));
        // 上拉加载
        recyclerView.setOnLoadMoreListener(() -> loadMore());
        // 刷新
        recyclerView.setOnRefreshListener(() -> onRefresh());

        // Clicks on the empty layout reach onClick, which retries the first page.
        emptyLayout.setOnLayoutClickListener(this);
        initialized = true;

        // When a row with a video_view attaches and its player is not full screen, nothing happens
        // if a full-screen player is showing. Otherwise a player that is already playing causes
        // the current video to stop.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                PdmiVideoPlayer player = (PdmiVideoPlayer) view.findViewById(R.id.video_view);
                if (null != player) {
                    if (!player.isIfCurrentIsFullscreen()) {
                        if (PdmiVideoManager.isFullScreenShowing(activity)) {
                            return;
                        }
                        if (player.isInPlayingState()) {
                            PdmiVideoManager.stopCurrent();
                        }
                    }
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }


    protected void showNetworkError() {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }


    protected void showErrorMessage(String message) {
        // The message is shown with the constant error type 9.
        emptyLayout.setErrorMessage(9, message);
    }


    protected void showEmptyError() {
        if (null != emptyLayout) {
            emptyLayout.setErrorType(EmptyLayout.NO_SEARCH_RESULT);
        }
    }


    protected void showLoadError() {
        emptyLayout.setErrorType(EmptyLayout.NODATA_DELETED);
    }


    /**
     * 返回long item点击
     *
     * @param position
     * @param item
     */
    @Override
    public void itemLongClick(int position, T item) {
        onItemLongClick(position, item);
    }


    /**
     * Code 99 looks for the item whose id matches the event label, releases all videos, plays that
     * item's holder and refreshes that row. Code 88 reloads the auto-play preference. Any other
     * code and a null event are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMediaNet(MediaTypeEntry typeEntry) {
        if (typeEntry != null) {
            switch (typeEntry.code) {
                case 99:
                    if (adapter != null && adapter instanceof NewsListAdapter) {
                        for (int i = 0; i < adapter.getItems().size(); i++) {
                            NewsItemBean newsItemBean = (NewsItemBean) adapter.getItems().get(i);
                            if (newsItemBean != null) {
                                if (TextUtils.equals(typeEntry.label, newsItemBean.getId())) {
                                    GSYVideoManager.releaseAllVideos();//先停止其他播放内容
                                    NewsVideoHolder holder = (NewsVideoHolder) ((NewsListAdapter) adapter).getHolder
                                            (103, newsItemBean.getId());
                                    holder.setSurfaceToPlay();
                                    adapter.notifyItemChanged(i);
                                }
                            }
                        }
                    }
                    break;
                case 88:
                    isSwitchVideo = SpUtils.getBoolean(getActivity(), "isSwitchVideo");
                    break;
            }
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible loads the first page if the list is empty, resumes network monitoring
        // and calls onVisibleToUser. Becoming hidden, or any call before the view exists, pauses
        // network monitoring.
        if (listViewCreated && getUserVisibleHint()) {
            if (adapter != null && adapter.getItemCount() <= 0) {
                loadFirstPage();
            }
            if (netInfoModule != null) {
                netInfoModule.onHostResume();
            }
            onVisibleToUser();
        } else {
            if (netInfoModule != null) {
                netInfoModule.onHostPause();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listViewCreated = true;
        // Read on every view creation, so a changed setting applies when the view is rebuilt.
        isSwitchVideo = SpUtils.getBoolean(getActivity(), "isSwitchVideo");
    }

    /**
     * 对用户可见
     */
    protected void onVisibleToUser() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetIndex(ResetIndexEvent event) {
        // Only a list that is visible, and whose parent fragment (if any) is also visible, scrolls
        // to the top. This keeps hidden pages from reacting.
        if (listViewCreated && isVisible() && getUserVisibleHint()) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null && parentFragment.getUserVisibleHint()) {
                recyclerView.smoothScrollToPosition(0);
            } else if (parentFragment == null) {
                recyclerView.smoothScrollToPosition(0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        if (listViewCreated && isVisible() && getUserVisibleHint()) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null && parentFragment.getUserVisibleHint()) {
                recyclerView.smoothScrollToPosition(0);
                // The refresh is posted 200 ms after the scroll-to-top starts, instead of being
                // triggered immediately.
                recyclerView.postDelayed(() -> recyclerView.refresh(), 200);
            } else if (parentFragment == null) {
                recyclerView.smoothScrollToPosition(0);
                recyclerView.postDelayed(() -> recyclerView.refresh(), 200);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyItemChangedEvent(NotifyItemChangedEvent event) {
        if (event != null && !TextUtils.isEmpty(event.getContentId())) {
            // Events with an empty content id are dropped before matching items by id.
            NewsListUtils.notifyItemsChangedById(event.getContentId(), adapter);
        }
    }


    /**
     * 加载失败处理
     *
     * @param errorCode
     * @param message
     */

    public void handleError(int errorCode, String message) {
        // refreshComplete ends the refresh or load-more indicator. With no items, the full-screen
        // network error is shown; otherwise a footer network-error tap retries loadMore. The toast
        // appears in both cases.
        recyclerView.refreshComplete(listPageSize);
        if (adapter.getItemCount() <= 0) {
            //数据为空的情况
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            recyclerView.setOnNetWorkErrorListener(() -> loadMore());

        }
        ToastUtils.showShort(message);
    }


    public abstract void onRefresh();

    /**
     * -1 means the default fragment_base layout is used.
     */
    protected int getContentView() {
        return -1;
    }

    public void onItemLongClick(int position, T item) {
    }

    /**
     * 初始化播放
     */
    public void initPlay() {
    }

    public boolean isHeadStatus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void patternChange(PatternChangeEvent event) {
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // If the inner adapter has no observers, the wrapper is set on the list again before it is
        // shown.
        if (adapter != null && !adapter.hasObservers() && recyclerView != null) {
            recyclerView.setAdapter(wrapperAdapter);
        }
        if (netInfoModule != null) {
            netInfoModule.onHostResume();
        }
    }


    @Override
    public void onPause() {
        // Monitoring is paused before the superclass pause, mirroring the resume order above.
        if (netInfoModule != null) {
            netInfoModule.onHostPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (netInfoModule != null) {
            netInfoModule.onHostDestroy();
        }
    }

    @Override
    public void onDestroy() {
        // This is the only place the fragment unregisters, matching the registration in
        // onCreateView.
        if (isRegisterEventBus()) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Every orientation other than landscape counts as not landscape.
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            landscape = false;
        } else {
            landscape = true;
        }

    }
}
