/*
 * Carries a channelId on a BaseParam. It adds the channelId to the request map and writes it to
 * the parcel after the base data.
 */
package com.solmelio.gansu.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of getLiveChannelInfo (rftapi/api/rft/getLiveChannelInfo).
 */
public class RTFLiveInfoParams extends BaseParam {

    private String channelId;

    public RTFLiveInfoParams() {
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // This is put before super.getMap(), so if the base method writes the same key, its value
        // replaces this one. An unset channelId goes in as null.
        map.put("channelId", channelId);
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
    }

    protected RTFLiveInfoParams(Parcel in) {
        super(in);
        this.channelId = in.readString();
    }

    /**
     * Parcelable fixes this field's name, type and static modifier. createFromParcel delegates to
     * the protected constructor, and newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<RTFLiveInfoParams> CREATOR = new Parcelable.Creator<RTFLiveInfoParams>() {
        @Override
        public RTFLiveInfoParams createFromParcel(Parcel source) {
            return new RTFLiveInfoParams(source);
        }

        @Override
        public RTFLiveInfoParams[] newArray(int size) {
            return new RTFLiveInfoParams[size];
        }
    };
}
