package com.solmelio.gansu.dao.model.events;

/**
 * Posted after the item with this id was removed from the collection.
 */
public class CancelCollectionEvent {

    private String contentId;

    public CancelCollectionEvent(String contentId) {
        this.contentId = contentId;
    }

    public String getContentId() {
        return contentId;
    }
}
