/*
 * Wraps one message bean in a typed event; the constructor and the setter store the reference as
 * given, with no copy and no null check.
 */
package com.solmelio.gansu.dao.model.events;

import com.solmelio.gansu.dao.model.others.PdmiMsgBean;

/**
 * im 接收到消息事件
 */

public class RtfLiveChatReceiveMsgEvent {
    private PdmiMsgBean msgBean;

    public RtfLiveChatReceiveMsgEvent(PdmiMsgBean msgBean){
        this.msgBean = msgBean;
    }

    public PdmiMsgBean getMsgBean() {
        return msgBean;
    }

    public void setMsgBean(PdmiMsgBean msgBean) {
        this.msgBean = msgBean;
    }
}
