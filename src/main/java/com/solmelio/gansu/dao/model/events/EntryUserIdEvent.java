package com.solmelio.gansu.dao.model.events;

/**
 * Asks web pages to reload their data for the given page parameter and user id.
 */
public class EntryUserIdEvent {

    private String param;
    private String userId;

    public EntryUserIdEvent(String param, String userId) {
        this.param = param;
        this.userId = userId;
    }

    public String getParam() {
        return param;
    }

    public String getUserId() {
        return userId;
    }
}
