/*
 * Holds a media code and a user id in public fields and puts both into the request map ahead of
 * the base getMap. It also carries both through a Parcel, after the base-class data.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of getMediaByCode (mpapi/api/mp/media/getMediaByCode).
 */
public class GetMediaInfoByCodeParams extends BaseParam {

    /**
     * Public and set directly, with no setter or check, so a null code is sent as a null map
     * value.
     */
    public String mediaCode;
    public String userId;

    public GetMediaInfoByCodeParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        map.put("mediaCode", mediaCode);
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
        dest.writeString(this.mediaCode);
        dest.writeString(this.userId);
    }

    protected GetMediaInfoByCodeParams(Parcel in) {
        super(in);
        // The read order, mediaCode then userId, matches writeToParcel; both are strings, so a
        // swap would go unnoticed.
        this.mediaCode = in.readString();
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<GetMediaInfoByCodeParams> CREATOR = new Parcelable.Creator<GetMediaInfoByCodeParams>() {
        @Override
        public GetMediaInfoByCodeParams createFromParcel(Parcel source) {
            return new GetMediaInfoByCodeParams(source);
        }

        @Override
        public GetMediaInfoByCodeParams[] newArray(int size) {
            return new GetMediaInfoByCodeParams[size];
        }
    };
}
