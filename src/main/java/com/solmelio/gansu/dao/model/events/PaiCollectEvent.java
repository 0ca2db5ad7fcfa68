package com.solmelio.gansu.dao.model.events;

/**
 * Collect state (1 collected, 0 not) of the short video with this media id.
 */
public class PaiCollectEvent {

    private int state;
    private String id;

    public PaiCollectEvent(int state, String id) {
        this.state = state;
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public String getId() {
        return id;
    }
}
