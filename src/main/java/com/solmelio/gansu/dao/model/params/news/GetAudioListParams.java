/*
 * Collects three optional strings, an audio id, a channel code and a channel id, through
 * write-only setters, then sends each under its own name in the request map and keeps all three
 * across parcels after the base class fields.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of getAudioListBySort (contentapi/api/content/getAudioListBySort).
 */
public class GetAudioListParams extends BaseParam {

    private String audioId;
    private String channelCode;
    private String channelId;

    public GetAudioListParams() {
    }

    public void setAudioId(String audioId) {
        this.audioId = audioId;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * All three keys are always put, so an unset field yields a key mapped to null rather than a
     * missing key; the base getMap runs last and its return value is not used.
     */
    @Override
    public HashMap<String, String> getMap() {
        map.put("audioId", audioId);
        map.put("channelCode", channelCode);
        map.put("channelId", channelId);
        super.getMap();
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order audioId, channelCode, channelId must match the reads in the parcel
     * constructor, because a parcel is read back purely by position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.audioId);
        dest.writeString(this.channelCode);
        dest.writeString(this.channelId);
    }

    protected GetAudioListParams(Parcel in) {
        super(in);
        this.audioId = in.readString();
        this.channelCode = in.readString();
        this.channelId = in.readString();
    }

    public static final Parcelable.Creator<GetAudioListParams> CREATOR = new Parcelable.Creator<GetAudioListParams>() {
        @Override
        public GetAudioListParams createFromParcel(Parcel source) {
            return new GetAudioListParams(source);
        }

        @Override
        public GetAudioListParams[] newArray(int size) {
            return new GetAudioListParams[size];
        }
    };
}
