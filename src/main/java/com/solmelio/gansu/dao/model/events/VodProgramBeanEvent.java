/*
 * Wraps a program bean together with a separate string id and integer state; the one-argument
 * constructor sets only the bean, so id stays null and state stays 0 until their setters are
 * called.
 */
package com.solmelio.gansu.dao.model.events;

import com.solmelio.gansu.dao.model.response.rtf.VodProgramBean;

public class VodProgramBeanEvent {

    private String id;
    private int state;
    private VodProgramBean vodProgramBean;

    public VodProgramBeanEvent(VodProgramBean mVodProgramBean){
        this.vodProgramBean = mVodProgramBean;
    }

    public String getId() {
        return id;
    }

    public int getState() {
        return state;
    }

    public VodProgramBean getVodProgramBean() {
        return vodProgramBean;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setVodProgramBean(VodProgramBean vodProgramBean) {
        this.vodProgramBean = vodProgramBean;
    }

    /**
     * Creates an event with all three fields unset.
     */
    public VodProgramBeanEvent() {
    }
}
