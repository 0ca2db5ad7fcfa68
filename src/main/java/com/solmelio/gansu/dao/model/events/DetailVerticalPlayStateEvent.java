package com.solmelio.gansu.dao.model.events;

/**
 * Player state change of a vertical video; type 2 means another player started.
 */
public class DetailVerticalPlayStateEvent {

    private int type;

    public DetailVerticalPlayStateEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
