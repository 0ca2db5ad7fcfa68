/*
 * Carries a channel id, a program id and an integer type as one mutable value object, set together
 * by the constructor and read or replaced one at a time through plain getters and setters.
 */
package com.solmelio.gansu.dao.model.events;

public class RftChatRefreshEvent {
    private String channelId;
    private String mProgramId;
    private int     mType;

    /**
     * No argument is checked, so null ids are stored as given and the getters return them
     * unchanged.
     */
    public RftChatRefreshEvent(String channelId, String mProgramId, int mType) {
        this.channelId = channelId;
        this.mProgramId = mProgramId;
        this.mType = mType;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getmProgramId() {
        return mProgramId;
    }

    public int getmType() {
        return mType;
    }

    public void setChannelId(String channelId) {

        this.channelId = channelId;
    }

    public void setmProgramId(String mProgramId) {
        this.mProgramId = mProgramId;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }
}
