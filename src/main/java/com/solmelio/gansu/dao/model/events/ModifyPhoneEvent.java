package com.solmelio.gansu.dao.model.events;

/**
 * The user's phone number was changed to phoneNum.
 */
public class ModifyPhoneEvent {

    private String phoneNum;

    public ModifyPhoneEvent(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getPhoneNum() {
        return phoneNum;
    }
}
