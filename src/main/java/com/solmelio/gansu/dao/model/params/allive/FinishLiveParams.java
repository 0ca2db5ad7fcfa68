/*
 * Adds one contentId to the BaseParam fields; getMap adds it to the inherited request map, and
 * parceling stores it after the base fields.
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of closeLive (mpapi/api/mp/showlive/closeShowLive), getFinishedLiveInfo
 * (mpapi/api/mp/showlive/getStopShowliveInfo).
 */
public class FinishLiveParams extends BaseParam {

    private String contentId;

    public FinishLiveParams() {
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The put happens on the inherited map before super.getMap() is called, and the method
        // returns that same map, so the "contentId" entry is in the result; an unset contentId is
        // stored as null, and each call replaces the previous value.
        map.put("contentId", contentId);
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
        dest.writeString(this.contentId);
    }

    protected FinishLiveParams(Parcel in) {
        super(in);
        // Read after super(in) because writeToParcel writes contentId after the base fields.
        this.contentId = in.readString();
    }

    public static final Parcelable.Creator<FinishLiveParams> CREATOR = new Parcelable.Creator<FinishLiveParams>() {
        @Override
        public FinishLiveParams createFromParcel(Parcel source) {
            return new FinishLiveParams(source);
        }

        @Override
        public FinishLiveParams[] newArray(int size) {
            return new FinishLiveParams[size];
        }
    };
}
