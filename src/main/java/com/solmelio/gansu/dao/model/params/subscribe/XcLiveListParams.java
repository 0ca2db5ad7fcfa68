/*
 * Adds a media id to the inherited list parameters for the show-live list request. The id is sent
 * as the "mediaId" entry and kept across Parcel round trips.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Request parameters of getMediaShowLiveList (mpapi/api/mp/showlive/getMediaShowLiveList).
 */
public class XcLiveListParams extends BaseListParam {

    private String mediaId;

    public XcLiveListParams() {
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    @Override
    public HashMap<String, String> getMap() {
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
        // Must stay after the base write, matching the read that follows super(in) in the
        // constructor.
        dest.writeString(this.mediaId);
    }

    protected XcLiveListParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
    }

    public static final Parcelable.Creator<XcLiveListParams> CREATOR = new Parcelable.Creator<XcLiveListParams>() {
        @Override
        public XcLiveListParams createFromParcel(Parcel source) {
            return new XcLiveListParams(source);
        }

        @Override
        public XcLiveListParams[] newArray(int size) {
            return new XcLiveListParams[size];
        }
    };
}
