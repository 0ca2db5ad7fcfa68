package com.solmelio.gansu.dao.model.events;

/**
 * Asks the news tab to open the channel with this id.
 */
public class ChannelSelectOpenEvent {

    private String channelId;

    public ChannelSelectOpenEvent(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelId() {
        return channelId;
    }
}
