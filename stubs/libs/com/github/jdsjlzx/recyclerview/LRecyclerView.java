// Stand-in for LRecyclerView (com.github.jdsjlzx), not served by any registry: a RecyclerView that,
// used with a LRecyclerViewAdapter, refreshes on a pull down at the top (or on refresh()), calls its
// load-more listener when scrolled to the end, and shows a footer that says "loading", "no more" or
// "network error" (a tap on the latter calls the network-error listener).
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.github.jdsjlzx.interfaces.IRefreshHeader;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.view.CustomRefreshHeader;
import com.github.jdsjlzx.view.LoadingFooter;

public class LRecyclerView extends RecyclerView {

    private static final float DRAG_RATE = 2.0f;

    private boolean pullRefreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing = false;
    private boolean loadingData = false;
    private boolean noMore = false;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private LScrollListener lScrollListener;
    private IRefreshHeader refreshHeader;
    private LoadingFooter footView;
    private View emptyView;
    private LRecyclerViewAdapter wrapAdapter;

    private int refreshProgressStyle;
    private int loadingMoreProgressStyle;
    private int arrowImageRes;
    private float lastY = -1;
    private float sumOffSet;

    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkEmpty();
        }
    };

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        footView = new LoadingFooter(context);
        footView.setVisibility(GONE);
        // a changed row is bound again in place: a cross-fade would keep a row whose holder is not
        // recyclable (e.g. the vote card) as a hidden stale child that later layouts reuse unbound
        ((androidx.recyclerview.widget.SimpleItemAnimator) getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapAdapter != null) {
            try {
                wrapAdapter.unregisterAdapterDataObserver(dataObserver);
            } catch (IllegalStateException ignored) {
                // was not registered
            }
        }
        if (adapter instanceof LRecyclerViewAdapter) {
            wrapAdapter = (LRecyclerViewAdapter) adapter;
            // the refresh header is row 0 whether or not pulling refreshes, as in the library: the
            // callers count it (e.g. scrollToPosition(index + 1))
            wrapAdapter.setRefreshHeader(getRefreshHeaderOrDefault());
            if (loadMoreEnabled) {
                wrapAdapter.addLastFooterView(footView);
            }
            wrapAdapter.registerAdapterDataObserver(dataObserver);
        } else {
            wrapAdapter = null;
        }
        super.setAdapter(adapter);
        checkEmpty();
    }

    private IRefreshHeader getRefreshHeaderOrDefault() {
        if (refreshHeader == null) {
            refreshHeader = new CustomRefreshHeader(getContext());
        }
        return refreshHeader;
    }

    private void checkEmpty() {
        if (emptyView == null || wrapAdapter == null) {
            return;
        }
        RecyclerView.Adapter inner = wrapAdapter.getInnerAdapter();
        boolean empty = (inner == null || inner.getItemCount() == 0) && wrapAdapter.getHeaderViewsCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkEmpty();
    }

    public void setRefreshHeader(IRefreshHeader refreshHeader) {
        this.refreshHeader = refreshHeader;
        if (wrapAdapter != null) {
            wrapAdapter.setRefreshHeader(refreshHeader);
        }
    }

    public IRefreshHeader getRefreshHeader() {
        return refreshHeader;
    }

    /** The load-more footer row. */
    public LoadingFooter getmFootView() {
        return footView;
    }

    /** false: a pull no longer refreshes; the (hidden) refresh header stays row 0. */
    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        if (wrapAdapter != null) {
            if (enabled) {
                wrapAdapter.addLastFooterView(footView);
            } else {
                wrapAdapter.removeFooterView(footView);
            }
        }
        if (!enabled) {
            footView.setState(LoadingFooter.State.Normal);
        }
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isNoMore() {
        return noMore;
    }

    /**
     * The style is only stored and never read in this stub. The library passes it on to the
     * refresh header's progress indicator.
     */
    public void setRefreshProgressStyle(int style) {
        refreshProgressStyle = style;
    }

    /**
     * The style is only stored and never read in this stub. The library applies it to the
     * load-more footer's progress indicator.
     */
    public void setLoadingMoreProgressStyle(int style) {
        loadingMoreProgressStyle = style;
    }

    /**
     * The resource is only stored and never read in this stub. The library sets it as the refresh
     * header's arrow image.
     */
    public void setArrowImageView(int resId) {
        arrowImageRes = resId;
    }

    /** Texts of the footer while loading, when there is no more data, and on a network error. */
    public void setFooterViewHint(String loading, String noMore, String noNetWork) {
        footView.setHint(loading, noMore, noNetWork);
    }

    /**
     * This stub ignores indicatorColor and changes only the hint text and the background. The
     * library also tints the footer's progress indicator.
     */
    public void setFooterViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        footView.setHintTextColor(getContext().getResources().getColor(hintColor));
        footView.setBackgroundColor(getContext().getResources().getColor(backgroundColor));
    }

    /**
     * This stub ignores indicatorColor and hintColor, and sets the background only when the header
     * is itself a View. The library also colours the header's indicator and hint text.
     */
    public void setHeaderViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        if (refreshHeader instanceof View) {
            ((View) refreshHeader).setBackgroundColor(getContext().getResources().getColor(backgroundColor));
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setLScrollListener(LScrollListener listener) {
        lScrollListener = listener;
    }

    /** Shows the network-error footer; a tap on it shows "loading" again and calls the listener. */
    public void setOnNetWorkErrorListener(final OnNetWorkErrorListener listener) {
        loadingData = false;
        footView.setState(LoadingFooter.State.NetWorkError);
        footView.setNetworkErrorViewClickListener(() -> {
            loadingData = true;
            if (listener != null) {
                listener.reload();
            }
        });
    }

    /** Ends a refresh or a page load. pageSize: the page size the caller asked for. */
    public void refreshComplete(int pageSize) {
        if (refreshing) {
            refreshing = false;
            if (refreshHeader != null) {
                refreshHeader.refreshComplete();
            }
        }
        if (loadingData) {
            loadingData = false;
        }
        if (!noMore && footView.getState() != LoadingFooter.State.NetWorkError) {
            footView.setState(LoadingFooter.State.Normal);
        }
    }

    /**
     * Ends a refresh and shows tip (e.g. "12 new items") in the refresh header for showTime ms,
     * in tipTextColor on tipBackgroundColor.
     */
    public void refreshComplete(int pageSize, String tip, int tipTextColor, int tipBackgroundColor, long showTime) {
        boolean wasRefreshing = refreshing;
        refreshComplete(pageSize);
        if (wasRefreshing && tip != null && refreshHeader instanceof CustomRefreshHeader) {
            ((CustomRefreshHeader) refreshHeader).showTip(tip, tipTextColor, tipBackgroundColor, showTime);
        }
    }

    public void refreshComplete(int pageSize, int total) {
        refreshComplete(pageSize);
        if (wrapAdapter != null && wrapAdapter.getInnerAdapter() != null
                && wrapAdapter.getInnerAdapter().getItemCount() >= total) {
            setNoMore(true);
        }
    }

    /** true: every page is loaded; the footer says so and no further load-more call is made. */
    public void setNoMore(boolean noMore) {
        loadingData = false;
        this.noMore = noMore;
        footView.setState(noMore ? LoadingFooter.State.NoMore : LoadingFooter.State.Normal);
    }

    /** Starts a refresh as if the user had pulled the list down. */
    public void refresh() {
        if (refreshing) {
            return;
        }
        scrollToPosition(0);
        forceToRefresh();
    }

    public void forceToRefresh() {
        if (refreshing || refreshListener == null) {
            return;
        }
        refreshing = true;
        noMore = false;
        footView.setState(LoadingFooter.State.Normal);
        if (refreshHeader != null) {
            refreshHeader.onRefreshing();
        }
        refreshListener.onRefresh();
    }

    private int lastVisiblePosition() {
        LayoutManager manager = getLayoutManager();
        if (manager instanceof GridLayoutManager || manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            int[] last = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
            int max = -1;
            for (int p : last) {
                max = Math.max(max, p);
            }
            return max;
        }
        return -1;
    }

    /** Calls the load-more listener when the last row is visible and nothing is loading. */
    private void maybeLoadMore() {
        if (loadMoreListener == null || !loadMoreEnabled || loadingData || refreshing || noMore) {
            return;
        }
        LayoutManager manager = getLayoutManager();
        if (manager == null || wrapAdapter == null) {
            return;
        }
        int total = manager.getItemCount();
        int last = lastVisiblePosition();
        if (total > 0 && last >= total - 1 && manager.getChildCount() > 0 && total > manager.getChildCount() - 1
                && wrapAdapter.getInnerAdapter() != null && wrapAdapter.getInnerAdapter().getItemCount() > 0) {
            loadingData = true;
            footView.setState(LoadingFooter.State.Loading);
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (lScrollListener != null) {
            if (dy > 0) {
                lScrollListener.onScrollUp();
            } else if (dy < 0) {
                lScrollListener.onScrollDown();
            }
            // This stub passes the distances of this one scroll step. The library passes the total
            // distance scrolled so far, kept at zero or above.
            lScrollListener.onScrolled(dx, dy);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (lScrollListener != null) {
            lScrollListener.onScrollStateChanged(state);
        }
        if (state == SCROLL_STATE_IDLE) {
            maybeLoadMore();
        }
    }

    private boolean isOnTop() {
        return !canScrollVertically(-1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                sumOffSet = 0;
                break;
            case MotionEvent.ACTION_MOVE: {
                float deltaY = (ev.getRawY() - lastY) / DRAG_RATE;
                lastY = ev.getRawY();
                // In this stub a pull counts once the list itself can scroll no higher. The
                // library also requires an enclosing AppBarLayout to be fully expanded, a state
                // this stub never tracks.
                if (pullRefreshEnabled && isOnTop() && !refreshing && refreshHeader != null) {
                    sumOffSet += deltaY;
                    if (sumOffSet > 0) {
                        refreshHeader.onMove(deltaY, sumOffSet);
                    }
                }
                break;
            }
            default:
                lastY = -1;
                if (pullRefreshEnabled && isOnTop() && !refreshing && refreshHeader != null && sumOffSet > 0) {
                    if (refreshHeader.onRelease() && refreshListener != null) {
                        refreshing = true;
                        noMore = false;
                        footView.setState(LoadingFooter.State.Normal);
                        refreshListener.onRefresh();
                    }
                }
                sumOffSet = 0;
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** Scroll callbacks: direction, distance and state. */
    public interface LScrollListener {
        void onScrollUp();

        void onScrollDown();

        void onScrolled(int distanceX, int distanceY);

        void onScrollStateChanged(int state);
    }
}
