/*
 * Holds one JSON URL string that travels in the Parcelable form but is not added to the request
 * map, so getMap yields just what the base class puts there.
 */
package com.solmelio.gansu.dao.model.params.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class LiveAdListParams extends BaseParam {
    private String jsonUrl;

    public LiveAdListParams() {
    }

    public String getJsonUrl() {
        return jsonUrl;
    }

    public void setJsonUrl(String jsonUrl) {
        this.jsonUrl = jsonUrl;
    }

    @Override
    public HashMap<String, String> getMap() {

        // Returns the inherited map field after the base class fills it; no keys are added here.
        super.getMap();
        return this.map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.jsonUrl);
    }

    /**
     * Reads the base fields first and then jsonUrl, mirroring the write order.
     */
    protected LiveAdListParams(Parcel in) {
        super(in);
        this.jsonUrl = in.readString();
    }

    public static final Parcelable.Creator<LiveAdListParams> CREATOR = new Parcelable.Creator<LiveAdListParams>() {
        @Override
        public LiveAdListParams createFromParcel(Parcel source) {
            return new LiveAdListParams(source);
        }

        @Override
        public LiveAdListParams[] newArray(int size) {
            return new LiveAdListParams[size];
        }
    };
}
