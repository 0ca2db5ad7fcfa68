package com.solmelio.gansu.dao.model.events;

/**
 * Asks a media list to subscribe (subs true) or unsubscribe the media itemId at position;
 * target tells which list handles it.
 */
public class SubscribeEvent {

    private int target;
    private int position;
    private String itemId;
    private boolean subs;

    public SubscribeEvent(int target, int position, String itemId, boolean subs) {
        this.target = target;
        this.position = position;
        this.itemId = itemId;
        this.subs = subs;
    }

    public int getTarget() {
        return target;
    }

    public int getPosition() {
        return position;
    }

    public String getItemId() {
        return itemId;
    }

    public boolean isSubs() {
        return subs;
    }
}
