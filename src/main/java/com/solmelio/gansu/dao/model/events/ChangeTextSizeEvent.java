package com.solmelio.gansu.dao.model.events;

/**
 * Posted after the reading text size was changed.
 */
public class ChangeTextSizeEvent {

    public ChangeTextSizeEvent() {
    }
}
