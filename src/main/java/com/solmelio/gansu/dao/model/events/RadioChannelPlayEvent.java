/*
 * Pairs an RtfChannelBean with an int state. There is no argument constructor, so both fields are
 * filled through setters. Until then, state is 0 and the channel is null.
 */
package com.solmelio.gansu.dao.model.events;

import com.solmelio.gansu.dao.model.response.rtf.RtfChannelBean;

/**
 * 修改电台播放状态
 */
public class RadioChannelPlayEvent {


    public RtfChannelBean getRtfChannelBean() {
        return rtfChannelBean;
    }

    public int getState() {
        return state;
    }

    public void setRtfChannelBean(RtfChannelBean rtfChannelBean) {
        this.rtfChannelBean = rtfChannelBean;
    }

    public void setState(int state) {
        this.state = state;
    }

    private RtfChannelBean rtfChannelBean;
    private int state;


}
