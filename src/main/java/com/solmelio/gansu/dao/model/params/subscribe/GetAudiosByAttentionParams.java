/*
 * Wraps one id for an audio lookup request and exposes it as the request map and as a Parcel.
 * setId is the only input; getMap puts that value under "id" before deferring to the base class,
 * and the Parcel constructor reads it back after the base-class state.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of getAudioAroundByAttention
 * (mpapi/api/mp/content/getAudioAroundByAttention).
 */
public class GetAudiosByAttentionParams extends BaseParam {

    private String id;

    public GetAudiosByAttentionParams() {
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public HashMap<String, String> getMap() {
        // An id that was never set still yields the key "id", with a null value.
        map.put("id", id);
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
        // Written after the base data so that super(in) in the constructor consumes exactly what
        // super.writeToParcel produced.
        dest.writeString(this.id);
    }

    protected GetAudiosByAttentionParams(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    public static final Parcelable.Creator<GetAudiosByAttentionParams> CREATOR = new Parcelable.Creator<GetAudiosByAttentionParams>() {
        @Override
        public GetAudiosByAttentionParams createFromParcel(Parcel source) {
            return new GetAudiosByAttentionParams(source);
        }

        @Override
        public GetAudiosByAttentionParams[] newArray(int size) {
            return new GetAudiosByAttentionParams[size];
        }
    };
}
