/*
 * Couples a DiscreteScrollLayoutManager with a PagerSnapHelper and one internal scroll listener.
 * The listener reads the snapped child on each scroll event, rescales every attached child through
 * the CardItemTransformer, and fans the start, progress and end events out to the registered
 * ScrollListeners. currentPosition is shared state: onLayout sets it to 0 on the first layout with
 * items, it changes only when scrolling goes idle, and during a scroll it still holds the card
 * that was centred before the scroll began.
 */
package com.solmelio.gansu.rft.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal card list that always settles with one card in the centre. While it scrolls, each
 * card is scaled by the item transformer and the scroll listeners hear the start, the progress
 * (with the position that will be centred) and the end.
 */
public class DiscreteScrollView extends RecyclerView {

    /**
     * Kept as a field so the snap helper and the listener can look up the position of a snapped
     * view.
     */
    private final DiscreteScrollLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final List<ScrollListener> scrollListeners = new ArrayList<>();
    private CardItemTransformer itemTransformer;
    private boolean slideOnFling;
    /**
     * Adapter position of the centred card; it stays NO_POSITION until a layout runs with at least
     * one item.
     */
    private int currentPosition = NO_POSITION;

    public DiscreteScrollView(@NonNull Context context) {
        this(context, null);
    }

    public DiscreteScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new DiscreteScrollLayoutManager(context);
        setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // A drag reports the card that was centred before the drag; listeners are skipped
                // when that card's holder is not attached.
                if (newState == SCROLL_STATE_DRAGGING) {
                    ViewHolder holder = currentHolder();
                    for (ScrollListener listener : scrollListeners) {
                        if (holder != null) listener.onScrollStart(holder, currentPosition);
                    }
                } else if (newState == SCROLL_STATE_IDLE) {
                    // Only the idle state moves currentPosition to the card the snap helper
                    // settled on, so getCurrentItem never changes in mid-scroll.
                    View snap = snapHelper.findSnapView(layoutManager);
                    if (snap != null) currentPosition = layoutManager.getPosition(snap);
                    ViewHolder holder = currentHolder();
                    for (ScrollListener listener : scrollListeners) {
                        if (holder != null) listener.onScrollEnd(holder, currentPosition);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Rescales on every scroll step, before the listeners are told, so listeners see
                // cards already scaled.
                applyTransformation();
                View snap = snapHelper.findSnapView(layoutManager);
                if (snap == null) return;
                int newPosition = layoutManager.getPosition(snap);
                // Offset of the would-be centred card in card widths; for example -0.3 means its
                // centre sits 0.3 card widths left of the list's centre.
                float offset = centreOffset(snap);
                ViewHolder current = currentHolder();
                // May be null when that position has no attached holder; the listener contract
                // marks both holders nullable.
                ViewHolder next = findViewHolderForAdapterPosition(newPosition);
                for (ScrollListener listener : scrollListeners) {
                    listener.onScroll(offset, currentPosition, newPosition, current, next);
                }
            }
        });
    }

    /**
     * Null when there is no current position yet or when that card has been scrolled off and
     * detached.
     */
    private ViewHolder currentHolder() {
        return currentPosition == NO_POSITION ? null : findViewHolderForAdapterPosition(currentPosition);
    }

    /** Offset of a child's centre from the list's centre, in child widths. */
    private float centreOffset(View child) {
        float centre = getWidth() / 2f;
        float childCentre = (child.getLeft() + child.getRight()) / 2f;
        // An unmeasured child of width 0 is divided by 1 instead. Example: list 1080 wide, child
        // from 780 to 1260 (width 480): centre 1020, offset (1020 - 540) / 480 = 1.0.
        int width = Math.max(1, child.getWidth());
        return (childCentre - centre) / width;
    }

    private void applyTransformation() {
        if (itemTransformer == null) return;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            itemTransformer.transformItem(child, centreOffset(child));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Picks the first card as current once the adapter has items, so scroll-start callbacks
        // have a position before any scroll has ended.
        if (currentPosition == NO_POSITION && getAdapter() != null && getAdapter().getItemCount() > 0) {
            currentPosition = 0;
        }
        // Reapplies scaling after each layout, because newly bound children are laid out at full
        // size.
        applyTransformation();
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // Without slide-on-fling a fling moves one card at most, like a slow swipe.
        if (!slideOnFling) {
            // Keeps only the sign of the horizontal velocity: 2400 becomes 1, -800 becomes -1 and
            // 0 stays 0.
            velocityX = Math.max(-1, Math.min(1, velocityX));
        }
        return super.fling(velocityX, velocityY);
    }

    public void setSlideOnFling(boolean slideOnFling) {
        this.slideOnFling = slideOnFling;
    }

    public void setOverScrollEnabled(boolean enabled) {
        setOverScrollMode(enabled ? OVER_SCROLL_ALWAYS : OVER_SCROLL_NEVER);
    }

    public void setItemTransformer(CardItemTransformer transformer) {
        this.itemTransformer = transformer;
        // Scales the attached children at once instead of waiting for the next scroll or layout.
        applyTransformation();
    }

    public void addScrollListener(@NonNull ScrollListener<?> listener) {
        // Listeners are kept in a list that only grows, and each one hears every event in the
        // order it was added.
        scrollListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentPosition;
    }

    public interface ScrollListener<T extends ViewHolder> {

        void onScrollStart(@NonNull T currentItemHolder, int adapterPosition);

        void onScrollEnd(@NonNull T currentItemHolder, int adapterPosition);

        void onScroll(float scrollPosition, int currentPosition, int newPosition,
                      @Nullable T currentHolder, @Nullable T newCurrentHolder);
    }
}
