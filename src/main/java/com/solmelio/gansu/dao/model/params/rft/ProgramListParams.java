/*
 * Adds a channelId to the paging request of BaseListParam. It exposes the channelId through the
 * request map and carries it in the parcel after the base data.
 */
package com.solmelio.gansu.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Request parameters of getChannelProgramList (rftapi/api/rft/getChannelProgramList),
 * getChannelChoiceList (rftapi/api/rft/getChannelProgramList).
 */
public class ProgramListParams extends BaseListParam {

    /**
     * It can only be set; no getter reads it back, so the map and the parcel are its only outputs.
     */
    private String channelId;

    public ProgramListParams() {
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // This runs before super.getMap(), so a base entry keyed "channelId" would replace this
        // value.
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

    /**
     * Reads channelId after super(in), in the order writeToParcel wrote it. A null channelId
     * survives the round trip as null.
     */
    protected ProgramListParams(Parcel in) {
        super(in);
        this.channelId = in.readString();
    }

    public static final Parcelable.Creator<ProgramListParams> CREATOR = new Parcelable.Creator<ProgramListParams>() {
        @Override
        public ProgramListParams createFromParcel(Parcel source) {
            return new ProgramListParams(source);
        }

        @Override
        public ProgramListParams[] newArray(int size) {
            return new ProgramListParams[size];
        }
    };
}
