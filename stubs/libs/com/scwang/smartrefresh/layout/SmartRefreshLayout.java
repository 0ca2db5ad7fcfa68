// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by any registry: a layout around one content view with a refresh header above and a load-more footer
// below. It refreshes on a pull down at the top (or autoRefresh()), loads more on a pull up at the
// bottom or when a RecyclerView content scrolls to its end (or autoLoadMore()), calls its listeners,
// and finishRefresh()/finishLoadMore() end those states; setNoMoreData(true) stops loading more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayDeque;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private RefreshHeader refreshHeader;
    private RefreshFooter refreshFooter;
    private View contentView;
    private RecyclerView watchedRecycler;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean manualLoadMore = false;
    private boolean enableAutoLoadMore = true;
    private boolean noMoreData = false;
    private RefreshState state = RefreshState.None;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private int headerBackgroundColor;
    private int footerBackgroundColor;
    private final Paint backgroundPaint = new Paint();
    private final int touchSlop;
    private float downY;
    private boolean tracking;

    private final RefreshKernel kernel = new RefreshKernel() {
        @Override
        public RefreshLayout getRefreshLayout() {
            return SmartRefreshLayout.this;
        }

        @Override
        public RefreshKernel setState(RefreshState state) {
            notifyStateChanged(state);
            return this;
        }

        @Override
        public RefreshKernel requestDrawBackgroundFor(RefreshInternal internal, int backgroundColor) {
            if (internal != null && internal == refreshHeader) {
                headerBackgroundColor = backgroundColor;
            } else if (internal != null && internal == refreshFooter) {
                footerBackgroundColor = backgroundColor;
            }
            invalidate();
            return this;
        }
    };

    private final RecyclerView.OnScrollListener scrollWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) {
                checkAutoLoadMore(recyclerView);
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                checkAutoLoadMore(recyclerView);
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ------------------------------------------------------------------ children

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The library throws when it has more than three children. Here any further child is not
        // taken as header, footer or content, so it is measured but never laid out.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && refreshHeader == null) {
                refreshHeader = (RefreshHeader) child;
                refreshHeader.onInitialized(kernel, 0, 0);
            } else if (child instanceof RefreshFooter && refreshFooter == null) {
                refreshFooter = (RefreshFooter) child;
                enableLoadMore = enableLoadMore || !manualLoadMore;
                refreshFooter.onInitialized(kernel, 0, 0);
            } else if (contentView == null && !(child instanceof RefreshInternal)) {
                setContent(child);
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (contentView == null && !(child instanceof RefreshInternal) && isContentCandidate(child)) {
            setContent(child);
        }
    }

    private boolean isContentCandidate(View child) {
        return (refreshHeader == null || child != refreshHeader.getView())
                && (refreshFooter == null || child != refreshFooter.getView());
    }

    private void setContent(View view) {
        contentView = view;
        if (watchedRecycler != null) {
            watchedRecycler.removeOnScrollListener(scrollWatcher);
        }
        watchedRecycler = findRecycler(view);
        if (watchedRecycler != null) {
            watchedRecycler.addOnScrollListener(scrollWatcher);
        }
    }

    /**
     * Only the first RecyclerView found breadth-first is watched for scrolling to its end. The
     * library also reads the scroll limits of other content, such as list, scroll and web views;
     * here those fall back to the content view's own canScrollVertically.
     */
    private static RecyclerView findRecycler(View root) {
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(root);
        while (!queue.isEmpty()) {
            View v = queue.poll();
            if (v instanceof RecyclerView) {
                return (RecyclerView) v;
            }
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    queue.add(g.getChildAt(i));
                }
            }
        }
        return null;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // ------------------------------------------------------------------ measure / layout / draw

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == contentView) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            } else {
                LayoutParams lp = child.getLayoutParams();
                int childWidth = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width);
                int childHeight = lp.height > 0
                        ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                child.measure(childWidth, childHeight);
            }
            if (child == contentView) {
                MarginLayoutParams mlp = (MarginLayoutParams) child.getLayoutParams();
                maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + mlp.leftMargin + mlp.rightMargin);
                maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + mlp.topMargin + mlp.bottomMargin);
            }
        }
        maxWidth += getPaddingLeft() + getPaddingRight();
        maxHeight += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(maxWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(maxHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    private int headerHeight() {
        return refreshHeader != null ? refreshHeader.getView().getMeasuredHeight() : 0;
    }

    private int footerHeight() {
        return refreshFooter != null ? refreshFooter.getView().getMeasuredHeight() : 0;
    }

    /** How far the content is moved: down by the header while refreshing, up by the footer while loading. */
    private int spinner() {
        if (state == RefreshState.Refreshing || state == RefreshState.RefreshFinish) {
            return headerHeight();
        }
        if (state == RefreshState.Loading || state == RefreshState.LoadFinish) {
            return -footerHeight();
        }
        return 0;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        // Content is offset only while refreshing or loading, and then by the full header or
        // footer height. In the library the content follows the finger during a pull through a
        // damping curve, which this layout never does.
        int spinner = spinner();
        int contentBottom = top;
        if (contentView != null && contentView.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) contentView.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin + spinner;
            contentView.layout(cl, ct, cl + contentView.getMeasuredWidth(), ct + contentView.getMeasuredHeight());
            contentBottom = ct + contentView.getMeasuredHeight() + lp.bottomMargin;
        }
        if (refreshHeader != null) {
            View header = refreshHeader.getView();
            int hb = top + Math.max(spinner, 0);
            header.layout(left, hb - header.getMeasuredHeight(), left + header.getMeasuredWidth(), hb);
        }
        if (refreshFooter != null) {
            View footer = refreshFooter.getView();
            footer.layout(left, contentBottom, left + footer.getMeasuredWidth(), contentBottom + footer.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int spinner = spinner();
        if (spinner > 0 && headerBackgroundColor != 0) {
            backgroundPaint.setColor(headerBackgroundColor);
            canvas.drawRect(0, getPaddingTop(), getWidth(), getPaddingTop() + spinner, backgroundPaint);
        } else if (spinner < 0 && footerBackgroundColor != 0) {
            backgroundPaint.setColor(footerBackgroundColor);
            canvas.drawRect(0, getHeight() + spinner, getWidth(), getHeight(), backgroundPaint);
        }
        super.dispatchDraw(canvas);
    }

    // ------------------------------------------------------------------ touch

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // In this stub every event still reaches the children, and the state stays None through a
        // drag. The library takes over the gesture once a pull starts and moves through pull and
        // release states such as PullDownToRefresh and ReleaseToRefresh.
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                tracking = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (tracking && state == RefreshState.None) {
                    float dy = e.getY() - downY;
                    if (dy > touchSlop && enableRefresh && !canContentScroll(-1)) {
                        moving(refreshHeader, dy);
                    } else if (dy < -touchSlop && enableLoadMore && !noMoreData && !canContentScroll(1)) {
                        moving(refreshFooter, -dy);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (tracking && state == RefreshState.None) {
                    float dy = e.getY() - downY;
                    // The library triggers a refresh once the damped pull passes the header height
                    // times a trigger rate. Here the raw finger distance must pass the larger of
                    // three touch slops and the header height, so with a header of height 0 a pull
                    // of just over 3 slops is enough.
                    int trigger = Math.max(touchSlop * 3, headerHeight());
                    if (dy > trigger && enableRefresh && !canContentScroll(-1)) {
                        if (refreshHeader != null) {
                            refreshHeader.onReleased(this, headerHeight(), headerHeight() * 2);
                        }
                        autoRefresh(0);
                    } else if (-dy > Math.max(touchSlop * 3, footerHeight()) && enableLoadMore && !canContentScroll(1)) {
                        if (refreshFooter != null) {
                            refreshFooter.onReleased(this, footerHeight(), footerHeight() * 2);
                        }
                        autoLoadMore(0);
                    }
                }
                tracking = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    private void moving(RefreshInternal internal, float offset) {
        if (internal != null) {
            int h = internal.getView().getMeasuredHeight();
            // The offset is the raw finger distance, and the maximum drag height is twice the view
            // height. The library passes a damped offset and a maximum taken from its drag rate,
            // 2.5 times the height by default.
            internal.onMoving(true, h > 0 ? offset / h : 0, (int) offset, h, h * 2);
        }
    }

    private boolean canContentScroll(int direction) {
        View target = watchedRecycler != null ? watchedRecycler : contentView;
        return target != null && target.canScrollVertically(direction);
    }

    private void checkAutoLoadMore(RecyclerView recyclerView) {
        if (enableAutoLoadMore && enableLoadMore && !noMoreData && state == RefreshState.None
                && !recyclerView.canScrollVertically(1) && recyclerView.canScrollVertically(-1)) {
            autoLoadMore(0);
        }
    }

    // ------------------------------------------------------------------ state

    private void notifyStateChanged(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) {
            return;
        }
        state = newState;
        if (refreshHeader != null && (newState.isHeader || old.isHeader || newState == RefreshState.None)) {
            refreshHeader.onStateChanged(this, old, newState);
        }
        if (refreshFooter != null && (newState.isFooter || old.isFooter || newState == RefreshState.None)) {
            refreshFooter.onStateChanged(this, old, newState);
        }
        requestLayout();
        invalidate();
    }

    private void runAfter(int delayed, Runnable action) {
        if (delayed <= 0) {
            action.run();
        } else {
            postDelayed(action, delayed);
        }
    }

    // ------------------------------------------------------------------ RefreshLayout

    @Override
    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        if (refreshHeader != null) {
            removeView(refreshHeader.getView());
        }
        refreshHeader = header;
        if (header != null) {
            View v = header.getView();
            LayoutParams lp = v.getLayoutParams();
            if (lp == null) {
                lp = new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            }
            addView(v, 0, lp);
            header.onInitialized(kernel, 0, 0);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (refreshFooter != null) {
            removeView(refreshFooter.getView());
        }
        refreshFooter = footer;
        if (footer != null) {
            enableLoadMore = enableLoadMore || !manualLoadMore;
            View v = footer.getView();
            LayoutParams lp = v.getLayoutParams();
            if (lp == null) {
                lp = new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            }
            addView(v, lp);
            footer.onInitialized(kernel, 0, 0);
            footer.setNoMoreData(noMoreData);
        }
        return this;
    }

    @Override
    public RefreshHeader getRefreshHeader() {
        return refreshHeader;
    }

    @Override
    public RefreshFooter getRefreshFooter() {
        return refreshFooter;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    public boolean isEnableRefresh() {
        return enableRefresh;
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    @Override
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    @Override
    public SmartRefreshLayout setPrimaryColors(int... colors) {
        if (refreshHeader != null) {
            refreshHeader.setPrimaryColors(colors);
        }
        if (refreshFooter != null) {
            refreshFooter.setPrimaryColors(colors);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setPrimaryColorsId(int... colorIds) {
        int[] colors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        }
        return setPrimaryColors(colors);
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // Finishes at once. The library's no-argument finishRefresh and finishLoadMore delay the
        // finish so that the refresh or load lasts at least a short minimum time.
        return finishRefresh(0, true, null);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true, null);
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success, null);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed, final boolean success, final Boolean noMore) {
        runAfter(delayed, () -> {
            if (state == RefreshState.Refreshing) {
                int hold = refreshHeader != null ? refreshHeader.onFinish(this, success) : 0;
                notifyStateChanged(RefreshState.RefreshFinish);
                runAfter(hold, () -> {
                    if (state == RefreshState.RefreshFinish) {
                        notifyStateChanged(RefreshState.None);
                    }
                });
            }
            if (noMore != null) {
                setNoMoreData(noMore);
            }
        });
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(0, true, false);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        return finishLoadMore(delayed, true, false);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0, success, false);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed, final boolean success, final boolean noMore) {
        runAfter(delayed, () -> {
            if (state == RefreshState.Loading) {
                int hold = refreshFooter != null ? refreshFooter.onFinish(this, success) : 0;
                notifyStateChanged(RefreshState.LoadFinish);
                runAfter(hold, () -> {
                    if (state == RefreshState.LoadFinish) {
                        notifyStateChanged(RefreshState.None);
                    }
                });
            }
            if (noMore) {
                setNoMoreData(true);
            }
        });
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        return finishLoadMore(0, true, true);
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMore) {
        noMoreData = noMore;
        if (refreshFooter != null) {
            refreshFooter.setNoMoreData(noMore);
        }
        return this;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }

    @Override
    public SmartRefreshLayout resetNoMoreData() {
        return setNoMoreData(false);
    }

    @Override
    public SmartRefreshLayout closeHeaderOrFooter() {
        if (state == RefreshState.Refreshing) {
            finishRefresh();
        } else if (state == RefreshState.Loading) {
            finishLoadMore();
        } else if (state != RefreshState.None) {
            notifyStateChanged(RefreshState.None);
        }
        return this;
    }

    @Override
    public boolean autoRefresh() {
        return autoRefresh(0);
    }

    @Override
    public boolean autoRefresh(int delayed) {
        if (state != RefreshState.None || !enableRefresh) {
            return false;
        }
        runAfter(delayed, () -> {
            if (state != RefreshState.None) {
                return;
            }
            // The state jumps straight to Refreshing. When delayed is 0, onRefresh runs before
            // autoRefresh returns. The library first animates the header open and calls the
            // listener only when that animation ends.
            notifyStateChanged(RefreshState.Refreshing);
            if (refreshHeader != null) {
                refreshHeader.onStartAnimator(this, headerHeight(), headerHeight() * 2);
            }
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            } else {
                // nobody to end it: close by itself, as the library does
                finishRefresh(3000);
            }
        });
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        return autoLoadMore(0);
    }

    @Override
    public boolean autoLoadMore(int delayed) {
        if (state != RefreshState.None || !enableLoadMore || noMoreData) {
            return false;
        }
        runAfter(delayed, () -> {
            if (state != RefreshState.None) {
                return;
            }
            // As in autoRefresh, Loading is set at once with no footer opening animation, unlike
            // the library, which opens the footer before calling onLoadMore.
            notifyStateChanged(RefreshState.Loading);
            if (refreshFooter != null) {
                refreshFooter.onStartAnimator(this, footerHeight(), footerHeight() * 2);
            }
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore(this);
            } else {
                finishLoadMore(2000);
            }
        });
        return true;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    @Override
    public boolean isRefreshing() {
        return state == RefreshState.Refreshing;
    }

    @Override
    public boolean isLoading() {
        return state == RefreshState.Loading;
    }
}
