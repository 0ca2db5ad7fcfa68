package com.solmelio.gansu.dao.model.events;

/**
 * Posted after an item was added to the user's collection.
 */
public class AddCollectionEvent {

    public AddCollectionEvent() {
    }
}
