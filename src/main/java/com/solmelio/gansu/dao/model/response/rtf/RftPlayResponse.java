/*
 * Holds the fields returned for playing a channel; it has no parcel support and works only through
 * getters and setters. getCoverImg picks between the two cover values, while the other getters
 * return their fields unchanged.
 */
package com.solmelio.gansu.dao.model.response.rtf;

import android.text.TextUtils;

public class RftPlayResponse {

    private String channelName;
    private String coverImg;
    private String coverImg_s;
    private String id;
    private String playUrl;
    private String summary;
    private String title;

    public String getChannelName() {
        return channelName;
    }

    public String getCoverImg() {
        // Prefers coverImg_s and falls back to coverImg when it is null or empty; for example
        // coverImg_s "" and coverImg "a.jpg" gives "a.jpg".
        return TextUtils.isEmpty(coverImg_s)?coverImg:coverImg_s;
    }

    public String getCoverImg_s() {
        // Returns the raw value without the fallback that getCoverImg applies.
        return coverImg_s;
    }

    public String getId() {
        return id;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setCoverImg_s(String coverImg_s) {
        this.coverImg_s = coverImg_s;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
