package com.solmelio.gansu.dao.model.events;

/**
 * Asks the visible list to refresh.
 */
public class RefreshEvent {

    public RefreshEvent() {
    }
}
