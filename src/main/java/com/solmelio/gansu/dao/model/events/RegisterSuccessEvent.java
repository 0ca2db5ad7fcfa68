package com.solmelio.gansu.dao.model.events;

/**
 * Posted after registration with this phone number.
 */
public class RegisterSuccessEvent {

    private String phone;

    public RegisterSuccessEvent(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
