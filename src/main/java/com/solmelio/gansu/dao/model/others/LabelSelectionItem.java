package com.solmelio.gansu.dao.model.others;

import com.solmelio.gansu.dao.model.response.ChannelBean;

/**
 * Row of the channel editor: a header with a title, or a channel (label).
 * itemType: 1 unselected, 2 selected, 3 selected header, 4 unselected header, 5 fixed channel.
 */
public class LabelSelectionItem {

    private int itemType;
    private String title;
    private ChannelBean label;

    public LabelSelectionItem(int itemType, String title) {
        this.itemType = itemType;
        this.title = title;
    }

    public LabelSelectionItem(int itemType, ChannelBean label) {
        this.itemType = itemType;
        this.label = label;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public ChannelBean getLabel() {
        return label;
    }
}
