/*
 * Wraps a single boolean flag that is set at construction and can be read or replaced afterwards
 * through its getter and setter.
 */
package com.solmelio.gansu.dao.model.events;

public class RftStartTimeEvent {

    private boolean      startTime;

    public RftStartTimeEvent(boolean startTime){
        this.startTime = startTime;
    }

    public boolean isStartTime() {
        return startTime;
    }

    public void setStartTime(boolean startTime) {
        this.startTime = startTime;
    }
}
