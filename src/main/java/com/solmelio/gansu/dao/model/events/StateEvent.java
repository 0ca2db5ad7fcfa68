/*
 * Mutable praise snapshot for one item id, filled in field by field through its setters.
 */
package com.solmelio.gansu.dao.model.events;

/**
 * Praise state and count of the item with this id.
 */
public class StateEvent {

    private String id;
    private int praiseCount;
    private int praiseState;

    /**
     * Leaves id null and both praise fields at 0 until the setters are called.
     */
    public StateEvent() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getPraiseState() {
        return praiseState;
    }

    public void setPraiseState(int praiseState) {
        this.praiseState = praiseState;
    }
}
