package com.solmelio.gansu.dao.model.events;

/**
 * Posted when the web page reports that the account was cancelled.
 */
public class CancellationEvent {

    public CancellationEvent() {
    }
}
