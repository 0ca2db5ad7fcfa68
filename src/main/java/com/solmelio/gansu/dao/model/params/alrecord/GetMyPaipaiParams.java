/*
 * Extends the list-request base with a single mediaId. getMap puts it into the inherited map and
 * then calls the superclass getMap, and the Parcel form stores it after the base list fields.
 */
package com.solmelio.gansu.dao.model.params.alrecord;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Request parameters of getMyPaiPai (mpapi/api/mp/paipai/getMyPaiPaiV2).
 */
public class GetMyPaipaiParams extends BaseListParam {

    private String mediaId;

    public GetMyPaipaiParams() {
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // If mediaId was never set, it is put as a null value; a later getMap call replaces this
        // same key rather than adding another one.
        map.put("mediaId", mediaId);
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
        // Must stay the last value written, so that the constructor's final readString receives
        // it.
        dest.writeString(this.mediaId);
    }

    protected GetMyPaipaiParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
    }

    public static final Parcelable.Creator<GetMyPaipaiParams> CREATOR = new Parcelable.Creator<GetMyPaipaiParams>() {
        @Override
        public GetMyPaipaiParams createFromParcel(Parcel source) {
            return new GetMyPaipaiParams(source);
        }

        @Override
        public GetMyPaipaiParams[] newArray(int size) {
            return new GetMyPaipaiParams[size];
        }
    };
}
