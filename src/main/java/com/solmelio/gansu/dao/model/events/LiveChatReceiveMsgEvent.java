/*
 * Wraps one PdmiMsgBean so a received message can be passed on as a single event object.
 */
package com.solmelio.gansu.dao.model.events;

import com.solmelio.gansu.dao.model.others.PdmiMsgBean;

public class LiveChatReceiveMsgEvent {
    private PdmiMsgBean msgBean;

    public LiveChatReceiveMsgEvent(PdmiMsgBean msgBean) {
        this.msgBean = msgBean;
    }

    public PdmiMsgBean getMsgBean() {
        return msgBean;
    }

    public void setMsgBean(PdmiMsgBean msgBean) {
        this.msgBean = msgBean;
    }
}
