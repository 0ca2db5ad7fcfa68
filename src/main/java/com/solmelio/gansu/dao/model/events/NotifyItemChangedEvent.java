package com.solmelio.gansu.dao.model.events;

/**
 * Asks lists to redraw the items with this content id.
 */
public class NotifyItemChangedEvent {

    private String contentId;

    public NotifyItemChangedEvent(String contentId) {
        this.contentId = contentId;
    }

    public String getContentId() {
        return contentId;
    }
}
