package com.solmelio.gansu.dao.model.events;

/**
 * A photo was tapped in the photo viewer.
 */
public class PhotoClickEvent {

    public PhotoClickEvent() {
    }
}
