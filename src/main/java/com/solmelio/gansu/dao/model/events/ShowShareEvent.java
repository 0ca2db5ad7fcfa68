/*
 * Carries one boolean flag that is set by the constructor and can be read or replaced through its
 * getter and setter.
 */
package com.solmelio.gansu.dao.model.events;

public class ShowShareEvent {
    private boolean showShare;

    public ShowShareEvent(boolean showShare) {
        this.showShare = showShare;
    }

    public boolean isShowShare() {
        return showShare;
    }

    public void setShowShare(boolean showShare) {
        this.showShare = showShare;
    }
}
