/*
 * Describes one schedule item with nine fields: id, title, playBackUrl, createtime, playUrl,
 * coverImg, startTime and endTime as longs, and path. It implements Parcelable directly with no
 * base class, so its parcel slice holds only these nine values, in declaration order. EPGResult
 * parcels a list of these items and rebuilds each one through CREATOR.
 */
package com.solmelio.gansu.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

public class EPGBean implements Parcelable {
    private String id;
    private String title;
    private String playBackUrl;
    /**
     * Kept as a String, unlike startTime and endTime, so this class does no time arithmetic on it.
     */
    private String createtime;
    private String playUrl;
    private String coverImg;
    /**
     * 64-bit values with no unit fixed by this class. Both are 0 when unset, and endTime is not
     * checked against startTime.
     */
    private long startTime;
    private long endTime;
    private String path;

    public EPGBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPlayBackUrl() {
        return playBackUrl;
    }

    public void setPlayBackUrl(String playBackUrl) {
        this.playBackUrl = playBackUrl;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.playBackUrl);
        dest.writeString(this.createtime);
        dest.writeString(this.playUrl);
        dest.writeString(this.coverImg);
        // Written with writeLong and read with readLong. Switching either side to int would shift
        // every later read, including path.
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeString(this.path);
    }

    protected EPGBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.playBackUrl = in.readString();
        this.createtime = in.readString();
        this.playUrl = in.readString();
        this.coverImg = in.readString();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        // path is the last field both written and read, which keeps the two sequences aligned.
        this.path = in.readString();
    }

    public static final Creator<EPGBean> CREATOR = new Creator<EPGBean>() {
        @Override
        public EPGBean createFromParcel(Parcel source) {
            return new EPGBean(source);
        }

        @Override
        public EPGBean[] newArray(int size) {
            return new EPGBean[size];
        }
    };
}
