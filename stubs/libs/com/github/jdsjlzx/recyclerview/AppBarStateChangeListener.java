// Stand-in for LRecyclerView (com.github.jdsjlzx), not served by any registry: an AppBarLayout offset
// listener that reports when the bar becomes fully expanded, fully collapsed or in between.
package com.github.jdsjlzx.recyclerview;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    private State currentState = State.IDLE;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != currentState) {
            currentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public State getCurrentState() {
        return currentState;
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
