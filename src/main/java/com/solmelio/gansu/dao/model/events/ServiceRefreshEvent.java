package com.solmelio.gansu.dao.model.events;

/**
 * Asks the service list to reload from the root.
 */
public class ServiceRefreshEvent {

    public ServiceRefreshEvent() {
    }
}
