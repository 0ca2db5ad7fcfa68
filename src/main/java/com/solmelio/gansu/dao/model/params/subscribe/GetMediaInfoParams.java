/*
 * Same shape as the lookup by code, but keyed by media id. Two public strings, mediaId and userId,
 * are copied into the request map before the base getMap and into the Parcel after the base-class
 * state.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of getMediaInfoV3 (mpapi/api/mp/media/getMediaInfoV3).
 */
public class GetMediaInfoParams extends BaseParam {

    public String mediaId;
    public String userId;

    public GetMediaInfoParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // The keys are fixed as "mediaId" and "userId"; fields that were never set become null
        // values under those keys.
        map.put("mediaId", mediaId);
        map.put("userId", userId);
        // The return value is ignored; the inherited map, holding both keys and whatever the base
        // call adds, is returned.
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
        dest.writeString(this.userId);
    }

    protected GetMediaInfoParams(Parcel in) {
        super(in);
        // The reads follow the write order exactly: base state, mediaId, then userId.
        this.mediaId = in.readString();
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<GetMediaInfoParams> CREATOR = new Parcelable.Creator<GetMediaInfoParams>() {
        @Override
        public GetMediaInfoParams createFromParcel(Parcel source) {
            return new GetMediaInfoParams(source);
        }

        @Override
        public GetMediaInfoParams[] newArray(int size) {
            return new GetMediaInfoParams[size];
        }
    };
}
