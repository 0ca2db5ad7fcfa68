package com.solmelio.gansu.dao.model.events;

import com.solmelio.gansu.dao.model.response.ChannelBean;

import java.util.List;

/**
 * Result of the channel editor: the channel picked (or null), whether the list was edited,
 * and the edited list.
 */
public class ChannelListChangeEvent {

    private ChannelBean selectChannel;
    public boolean isChangeChannel;
    private List<ChannelBean> channelList;

    public ChannelListChangeEvent(ChannelBean selectChannel, boolean isChangeChannel, List<ChannelBean> channelList) {
        this.selectChannel = selectChannel;
        this.isChangeChannel = isChangeChannel;
        this.channelList = channelList;
    }

    public ChannelBean getSelectChannel() {
        return selectChannel;
    }

    public List<ChannelBean> getChannelList() {
        return channelList;
    }
}
