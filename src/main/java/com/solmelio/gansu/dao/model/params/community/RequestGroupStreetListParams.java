/*
 * Holds a group id and a user id for one request, turns them into a string map for sending, and
 * carries them across an Android Parcel. Callers set the fields through the setters before calling
 * getMap. The parcel constructor must read the same fields in the same order that writeToParcel
 * writes them, with the base class's part first.
 */
package com.solmelio.gansu.dao.model.params.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of getCommunitiesByGroup
 * (communityapi/api/communityGroup/getCommunityListByGroupId).
 */
public class RequestGroupStreetListParams extends BaseParam {

    /**
     * Sent under the key "groupId". It stays null until setGroupId is called, and a null is put
     * into the map as is, since HashMap accepts null values.
     */
    private String groupId;
    private String userId;

    public RequestGroupStreetListParams() {
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Entries go into the inherited map before super.getMap() runs. The super call's return
        // value is discarded, and this same map object is returned.
        map.put("groupId", groupId);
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
        dest.writeString(this.groupId);
        dest.writeString(this.userId);
    }

    protected RequestGroupStreetListParams(Parcel in) {
        super(in);
        this.groupId = in.readString();
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<RequestGroupStreetListParams> CREATOR = new Parcelable.Creator<RequestGroupStreetListParams>() {
        @Override
        public RequestGroupStreetListParams createFromParcel(Parcel source) {
            return new RequestGroupStreetListParams(source);
        }

        @Override
        public RequestGroupStreetListParams[] newArray(int size) {
            return new RequestGroupStreetListParams[size];
        }
    };
}
