/*
 * Carries a media id and a user id for a request, plus a clear flag and an isSubscribe value. Only
 * mediaId and userId reach the request map; clear and isSubscribe travel only through the Parcel
 * and their getters. The Parcel order is base data, mediaId, clear as a byte, isSubscribe as an
 * int, then userId, and the constructor reads in that same order.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of addSubscribe, delSubscribe (mpapi/api/mp/media/delSubscribe).
 */
public class FollowMediaParams extends BaseParam {

    /**
     * Public as well as having accessors, so callers may assign it directly or through setMediaId.
     */
    public String mediaId;
    /**
     * Never put into the request map; it exists only in memory and in the Parcel.
     */
    private boolean clear;
    private int isSubscribe;
    public String userId;

    public FollowMediaParams() {
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public boolean isClear() {
        return clear;
    }

    public void setClear(boolean clear) {
        this.clear = clear;
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }

    public void setIsSubscribe(int isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public HashMap<String, String> getMap() {
        map.put("mediaId", mediaId);
        map.put("userId", userId);
        super.getMap();
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
        // The flag goes out as byte 1 or 0, and the constructor reads any non-zero byte as true,
        // so true round-trips as true and false as false.
        dest.writeByte(this.clear ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isSubscribe);
        dest.writeString(this.userId);
    }

    protected FollowMediaParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
        this.clear = in.readByte() != 0;
        // Read as an int between the byte and the last string, matching the write order exactly.
        this.isSubscribe = in.readInt();
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<FollowMediaParams> CREATOR = new Parcelable.Creator<FollowMediaParams>() {
        @Override
        public FollowMediaParams createFromParcel(Parcel source) {
            return new FollowMediaParams(source);
        }

        @Override
        public FollowMediaParams[] newArray(int size) {
            return new FollowMediaParams[size];
        }
    };
}
