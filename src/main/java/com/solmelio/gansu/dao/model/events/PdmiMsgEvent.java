/*
 * Wraps one PdmiMsgBean so the message can be passed on as a single event object.
 */
package com.solmelio.gansu.dao.model.events;

import com.solmelio.gansu.dao.model.others.PdmiMsgBean;

public class PdmiMsgEvent {
    private PdmiMsgBean msgBean;

    public PdmiMsgEvent(PdmiMsgBean msgBean) {
        this.msgBean = msgBean;
    }

    public PdmiMsgBean getMsgBean() {
        return msgBean;
    }

    public void setMsgBean(PdmiMsgBean msgBean) {
        this.msgBean = msgBean;
    }
}
