/*
 * Packs a position, given as latitude and longitude text, together with a user id into the request
 * map and into Parcels. The values stay strings throughout: getMap puts them unchanged and applies
 * no parsing or range check, so whatever format the caller sets is what gets sent.
 */
package com.solmelio.gansu.dao.model.params.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of getAttentionInfo (communityapi/api/community/attention/info).
 */
public class RequestSpecifyStreetParams extends BaseParam {

    /**
     * Coordinates are kept as strings rather than numbers, so the caller's formatting of decimals
     * is passed on untouched.
     */
    private String latitude;
    private String longitude;
    private String userId;

    public RequestSpecifyStreetParams() {
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public HashMap<String, String> getMap() {
        map.put("latitude", latitude);
        map.put("longitude", longitude);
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
        // Three strings follow the base data in the order latitude, longitude, userId. Swapping
        // any two here without changing the constructor would silently exchange their values on
        // read, because all are plain strings.
        super.writeToParcel(dest, flags);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeString(this.userId);
    }

    protected RequestSpecifyStreetParams(Parcel in) {
        super(in);
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<RequestSpecifyStreetParams> CREATOR = new Parcelable.Creator<RequestSpecifyStreetParams>() {
        @Override
        public RequestSpecifyStreetParams createFromParcel(Parcel source) {
            return new RequestSpecifyStreetParams(source);
        }

        @Override
        public RequestSpecifyStreetParams[] newArray(int size) {
            return new RequestSpecifyStreetParams[size];
        }
    };
}
