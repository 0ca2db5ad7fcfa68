/*
 * Carries a communityIds string and a userId for the subscribe request. getMap puts both into the
 * inherited map before calling the superclass version. The Parcel form appends communityIds and
 * then userId after the base fields, matching the constructor's read order.
 */
package com.solmelio.gansu.dao.model.params.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of subscribeCommunity (communityapi/api/community/addSubscribeCommunity).
 */
public class FollowCommunityParams extends BaseParam {

    /**
     * A single String sent under "communityIds" unchanged; no splitting or joining happens here.
     */
    private String communityIds;
    private String userId;

    public FollowCommunityParams() {
    }

    /**
     * Only communityIds has a getter; userId can be set from outside but not read back.
     */
    public String getCommunityIds() {
        return communityIds;
    }

    public void setCommunityIds(String communityIds) {
        this.communityIds = communityIds;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Unset fields are put as null values, and a repeated call overwrites these same two keys.
        map.put("communityIds", communityIds);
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
        dest.writeString(this.communityIds);
        dest.writeString(this.userId);
    }

    protected FollowCommunityParams(Parcel in) {
        super(in);
        // Reads communityIds then userId, the order writeToParcel used.
        this.communityIds = in.readString();
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<FollowCommunityParams> CREATOR = new Parcelable.Creator<FollowCommunityParams>() {
        @Override
        public FollowCommunityParams createFromParcel(Parcel source) {
            return new FollowCommunityParams(source);
        }

        @Override
        public FollowCommunityParams[] newArray(int size) {
            return new FollowCommunityParams[size];
        }
    };
}
