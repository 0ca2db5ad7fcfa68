package com.solmelio.gansu.dao.model.events;

/**
 * Asks the short-video list to reload.
 */
public class PaiRefreshEvent {

    public PaiRefreshEvent() {
    }
}
