package com.solmelio.gansu.dao.model.events;

/**
 * Whether the tab with index type may pull to refresh.
 */
public class RefreshOrMoreEvent {

    private boolean canRefresh;
    private int type;

    public RefreshOrMoreEvent(boolean canRefresh, int type) {
        this.canRefresh = canRefresh;
        this.type = type;
    }

    public boolean isCanRefresh() {
        return canRefresh;
    }

    public int getType() {
        return type;
    }
}
