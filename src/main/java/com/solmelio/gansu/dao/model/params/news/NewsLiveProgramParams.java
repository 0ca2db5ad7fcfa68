/*
 * Carries one channelIds string, set by its setter, sent in the request map under that same key
 * and kept across parcels after the base class data.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of getChannelLivingProgram (rftapi/api/rft/getChannelLivingProgram).
 */
public class NewsLiveProgramParams extends BaseParam {

    private String channelIds;

    public NewsLiveProgramParams() {
    }

    public void setChannelIds(String channelIds) {
        this.channelIds = channelIds;
    }

    /**
     * The value is put exactly as set, with no joining, splitting or checking; if setChannelIds
     * was never called the key maps to null, and the base getMap is called afterwards.
     */
    @Override
    public HashMap<String, String> getMap() {
        map.put("channelIds", channelIds);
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
        dest.writeString(this.channelIds);
    }

    protected NewsLiveProgramParams(Parcel in) {
        super(in);
        this.channelIds = in.readString();
    }

    public static final Parcelable.Creator<NewsLiveProgramParams> CREATOR = new Parcelable.Creator<NewsLiveProgramParams>() {
        @Override
        public NewsLiveProgramParams createFromParcel(Parcel source) {
            return new NewsLiveProgramParams(source);
        }

        @Override
        public NewsLiveProgramParams[] newArray(int size) {
            return new NewsLiveProgramParams[size];
        }
    };
}
