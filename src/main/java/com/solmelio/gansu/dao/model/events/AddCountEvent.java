package com.solmelio.gansu.dao.model.events;

/**
 * Asks the main screen to count one action on a content item: optionType 0 counts a read,
 * 1 a share. type is the content type sent with the count.
 */
public class AddCountEvent {

    private String id;
    private int type;
    private int optionType;

    public AddCountEvent(String id, int type, int optionType) {
        this.id = id;
        this.type = type;
        this.optionType = optionType;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getOptionType() {
        return optionType;
    }
}
