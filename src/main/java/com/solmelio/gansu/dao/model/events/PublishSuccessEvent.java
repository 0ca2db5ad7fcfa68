package com.solmelio.gansu.dao.model.events;

/**
 * The item with this id was published.
 */
public class PublishSuccessEvent {

    private String mediaId;

    public PublishSuccessEvent(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaId() {
        return mediaId;
    }
}
