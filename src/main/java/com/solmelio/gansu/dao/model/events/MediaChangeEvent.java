package com.solmelio.gansu.dao.model.events;

/**
 * The current media account changed to mediaId.
 */
public class MediaChangeEvent {

    private String mediaId;

    public MediaChangeEvent(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaId() {
        return mediaId;
    }
}
