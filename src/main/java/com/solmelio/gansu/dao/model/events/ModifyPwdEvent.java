package com.solmelio.gansu.dao.model.events;

/**
 * Posted after the password was changed.
 */
public class ModifyPwdEvent {

    public ModifyPwdEvent() {
    }
}
