/*
 * Turns a target page position into a smooth scroll for the pager. smoothScrollByOffset asks the
 * ViewPagerLayoutManager for the pixel distance to that position, then scrolls along y when the
 * orientation is 1 and along x otherwise. smoothScrollToView does the same for the position of a
 * given view.
 */
package com.solmelio.gansu.core.widget.carouse.layoutmanager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PagerScrollHelper {

    public static void smoothScrollByOffset(RecyclerView recyclerView, ViewPagerLayoutManager layoutManager,
                                            int targetOffset) {
        int dt = layoutManager.getOffsetToPosition(targetOffset);
        if (layoutManager.getOrientation() == 1) {
            recyclerView.smoothScrollBy(0, dt);
        } else {
            recyclerView.smoothScrollBy(dt, 0);
        }
    }

    public static void smoothScrollToView(RecyclerView recyclerView, View view) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // A null manager or any other layout manager fails the instanceof test, so nothing
        // scrolls.
        if (!(manager instanceof ViewPagerLayoutManager)) {
            return;
        }
        ViewPagerLayoutManager layoutManager = (ViewPagerLayoutManager) manager;
        smoothScrollByOffset(recyclerView, layoutManager, layoutManager.getPositionOfView(view));
    }
}
