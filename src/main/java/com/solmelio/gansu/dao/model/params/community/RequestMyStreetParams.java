/*
 * Carries a single user id for one request. getMap exposes it as a string map entry, and
 * writeToParcel with the CREATOR carries it across Parcel round trips. writeToParcel writes the
 * base data and then userId, which is the order the parcel constructor reads them.
 */
package com.solmelio.gansu.dao.model.params.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of getSubscribedCommunities
 * (communityapi/api/community/getSubscribeCommunityList).
 */
public class RequestMyStreetParams extends BaseParam {

    private String userId;

    public RequestMyStreetParams() {
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Putting the same key on each call replaces the earlier value, so calling getMap twice
        // leaves one "userId" entry. An unset id is stored as a null value.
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
        dest.writeString(this.userId);
    }

    protected RequestMyStreetParams(Parcel in) {
        super(in);
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<RequestMyStreetParams> CREATOR = new Parcelable.Creator<RequestMyStreetParams>() {
        @Override
        public RequestMyStreetParams createFromParcel(Parcel source) {
            return new RequestMyStreetParams(source);
        }

        @Override
        public RequestMyStreetParams[] newArray(int size) {
            return new RequestMyStreetParams[size];
        }
    };
}
