/*
 * Carries a media id and whether it is now followed. Both fields are given at construction, and
 * the setters can change them afterwards.
 */
package com.solmelio.gansu.dao.model.events;

public class RecommendSubEvent {
    private String mediaId;
    private boolean follow;

    public RecommendSubEvent(String mediaId, boolean follow) {
        this.mediaId = mediaId;
        this.follow = follow;
    }

    public String getMediaId() {
        return mediaId;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }
}
