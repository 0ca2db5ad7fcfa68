package com.solmelio.gansu.dao.model.events;

/**
 * Posted after the user info was changed.
 */
public class ModifyUserInfoEvent {

    public ModifyUserInfoEvent() {
    }
}
