package com.solmelio.gansu.dao.model.events;

/**
 * Asks the main screen to show the news tab and open this channel.
 */
public class TabSelectOpenEvent {

    private String channelId;

    public TabSelectOpenEvent(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelId() {
        return channelId;
    }
}
