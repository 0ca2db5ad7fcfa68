package com.solmelio.gansu.dao.model.events;

/**
 * Asks the user screens to reload the info of userId.
 */
public class RefreshUserInfoEvent {

    private String userId;

    public RefreshUserInfoEvent(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
