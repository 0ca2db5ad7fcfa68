/*
 * Adds a single mediaId to the common request parameters. getMap lets the parent fill the shared
 * keys first, then puts mediaId, even when it is null. mediaId is parceled after the parent's
 * fields.
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class ALCanLiveParams extends BaseParam {
    private String mediaId;

    public ALCanLiveParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("mediaId", mediaId);
        return map;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
    }

    /**
     * Reads the parent's fields first, then mediaId, matching writeToParcel.
     */
    protected ALCanLiveParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
    }

    public static final Creator<ALCanLiveParams> CREATOR = new Creator<ALCanLiveParams>() {
        @Override
        public ALCanLiveParams createFromParcel(Parcel source) {
            return new ALCanLiveParams(source);
        }

        @Override
        public ALCanLiveParams[] newArray(int size) {
            return new ALCanLiveParams[size];
        }
    };
}
