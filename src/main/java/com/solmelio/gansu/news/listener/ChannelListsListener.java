/*
 * Callback that delivers the loaded channels split into three lists: my, other and common
 * channels.
 */
package com.solmelio.gansu.news.listener;

import com.solmelio.gansu.dao.model.response.ChannelBean;

import java.util.List;

public interface ChannelListsListener {
    /**
     * 成功获取频道列表
     */
    void onChannelsLoaded(final List<ChannelBean> myChannels, final List<ChannelBean> otherChannels, final List<ChannelBean> commonChannels);
}
