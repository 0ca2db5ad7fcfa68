package com.solmelio.gansu.rft.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps the channel strip so one channel sits in the centre. When the strip comes to rest, the
 * centred child is reported selected and every other attached child unselected.
 */
public class ChannelSnapHelper extends LinearSnapHelper {

    private RecyclerView recyclerView;
    private SnapCallback callback;

    public void attach(RecyclerView recyclerView, SnapCallback callback) {
        this.recyclerView = recyclerView;
        this.callback = callback;
        attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    dispatchSnap();
                }
            }
        });
    }

    private void dispatchSnap() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null || callback == null) {
            return;
        }
        View snapView = findSnapView(layoutManager);
        if (snapView == null) {
            return;
        }
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            if (child != snapView) {
                callback.onUnselected(child);
            }
        }
        callback.onSelected(snapView);
    }

    private OrientationHelper horizontalHelper;

    /**
     * The horizontal measuring helper of the strip's layout manager (made again when the layout
     * manager changes).
     */
    public OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null || horizontalHelper.getLayoutManager() != layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    /**
     * How far the view's centre is from the strip's centre (positive: to the right).
     */
    public int distanceToCenter(View targetView, OrientationHelper helper) {
        int childCenter = helper.getDecoratedStart(targetView) + helper.getDecoratedMeasurement(targetView) / 2;
        int containerCenter = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        return childCenter - containerCenter;
    }

    public interface SnapCallback {
        void onSelected(View snapView);

        void onUnselected(View view);
    }
}
