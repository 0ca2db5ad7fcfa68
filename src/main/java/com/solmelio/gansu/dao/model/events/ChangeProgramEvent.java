package com.solmelio.gansu.dao.model.events;

import com.solmelio.gansu.dao.model.response.rtf.EPGBean;

/**
 * Switches the player to the EPG entry; live is true for the entry playing now.
 */
public class ChangeProgramEvent {

    private EPGBean epgBean;
    private boolean live;

    public ChangeProgramEvent(EPGBean epgBean) {
        this.epgBean = epgBean;
    }

    public EPGBean getEpgBean() {
        return epgBean;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }
}
