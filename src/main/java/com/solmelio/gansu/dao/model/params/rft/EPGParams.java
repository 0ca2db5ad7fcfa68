/*
 * Carries a channelId and a dateTime for an EPG request and adds both to the inherited request
 * map. It moves them between Android components as a Parcelable. Parcel data goes base first, then
 * channelId, then dateTime, and the constructor reads in that order.
 */
package com.solmelio.gansu.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of getEpgInfo (rftapi/api/rft/getEpgInfo).
 */
public class EPGParams extends BaseParam {

    private String channelId;
    /**
     * Passed through as given; nothing here parses or checks its format.
     */
    private String dateTime;

    public EPGParams() {
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Both puts come before super.getMap(), so a base entry under the same key replaces them.
        // Null fields are stored as null values.
        map.put("channelId", channelId);
        map.put("dateTime", dateTime);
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
        dest.writeString(this.channelId);
        dest.writeString(this.dateTime);
    }

    protected EPGParams(Parcel in) {
        super(in);
        this.channelId = in.readString();
        this.dateTime = in.readString();
    }

    public static final Parcelable.Creator<EPGParams> CREATOR = new Parcelable.Creator<EPGParams>() {
        @Override
        public EPGParams createFromParcel(Parcel source) {
            return new EPGParams(source);
        }

        @Override
        public EPGParams[] newArray(int size) {
            return new EPGParams[size];
        }
    };
}
