package com.solmelio.gansu.rft.discretescrollview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal layout of the card list whose scrolling can be switched off (while the page's app bar
 * is dragged, the cards must stay put).
 */
public class DiscreteScrollLayoutManager extends LinearLayoutManager {

    private boolean scrollable = true;

    public DiscreteScrollLayoutManager(Context context) {
        super(context, RecyclerView.HORIZONTAL, false);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean canScrollHorizontally() {
        return scrollable && super.canScrollHorizontally();
    }
}
