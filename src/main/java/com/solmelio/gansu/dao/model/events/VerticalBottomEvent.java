/*
 * Holds a nickname, content text, a time string, an item id, a source-view tag and an
 * isVipAuthentication integer, and makes them Parcelable; the Parcel constructor, reached through
 * CREATOR, rebuilds an instance from what writeToParcel wrote.
 */
package com.solmelio.gansu.dao.model.events;

import android.os.Parcel;
import android.os.Parcelable;

public class VerticalBottomEvent implements Parcelable {
    private String contentDetail;
    private String nickName;
    private String time;
    /**
     * 这个用户的id
     */
    private String itemId;
    /**
     * 是哪个页面过来的  评论列表 ，list，chat
     */
    private int viewTag;

    /**
     * Not set by the five-argument constructor, so it stays 0 unless setIsVipAuthentication is
     * called, yet it is still written to and read from the Parcel.
     */
    private int isVipAuthentication;

    /**
     * Parameter order differs from field declaration order: nickName comes first here, while
     * contentDetail is declared first.
     */
    public VerticalBottomEvent(String nickName, String contentDetail, String time, String itemId, int viewTag) {
        this.nickName = nickName;
        this.contentDetail = contentDetail;
        this.time = time;
        this.itemId = itemId;
        this.viewTag = viewTag;
    }

    public String getContentDetail() {
        return contentDetail;
    }

    public int getIsVipAuthentication() {
        return isVipAuthentication;
    }

    public String getItemId() {
        return itemId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getTime() {
        return time;
    }

    public int getViewTag() {
        return viewTag;
    }

    public void setContentDetail(String contentDetail) {
        this.contentDetail = contentDetail;
    }

    public void setIsVipAuthentication(int isVipAuthentication) {
        this.isVipAuthentication = isVipAuthentication;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setViewTag(int viewTag) {
        this.viewTag = viewTag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order nickName, contentDetail, time, itemId, viewTag, isVipAuthentication must match
        // the Parcel constructor exactly, because Parcel data carries no field names and a
        // mismatch shifts every later read.
        dest.writeString(this.nickName);
        dest.writeString(this.contentDetail);
        dest.writeString(this.time);
        dest.writeString(this.itemId);
        dest.writeInt(this.viewTag);
        dest.writeInt(this.isVipAuthentication);
    }

    /**
     * Leaves every string null and both integers 0.
     */
    public VerticalBottomEvent() {
    }

    /**
     * Reads each value at the same position writeToParcel wrote it.
     */
    protected VerticalBottomEvent(Parcel in) {
        this.nickName = in.readString();
        this.contentDetail = in.readString();
        this.time = in.readString();
        this.itemId = in.readString();
        this.viewTag = in.readInt();
        this.isVipAuthentication = in.readInt();
    }

    public static final Parcelable.Creator<VerticalBottomEvent> CREATOR = new Parcelable.Creator<VerticalBottomEvent>() {
        @Override
        public VerticalBottomEvent createFromParcel(Parcel source) {
            return new VerticalBottomEvent(source);
        }

        @Override
        public VerticalBottomEvent[] newArray(int size) {
            return new VerticalBottomEvent[size];
        }
    };
}
