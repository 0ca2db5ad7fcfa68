/*
 * Holds userId and communityId for the unsubscribe request. Both go into the inherited request map
 * through getMap, and into a Parcel after the base fields, in the same userId-then-communityId
 * order that the Parcel constructor reads them.
 */
package com.solmelio.gansu.dao.model.params.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of unsubscribeCommunity (communityapi/api/community/delSubscribeCommunity).
 */
public class CancelFollowCommunityParams extends BaseParam {

    private String userId;
    private String communityId;

    public CancelFollowCommunityParams() {
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Both keys are always put, even when a setter was never called; in that case the value is
        // null.
        map.put("userId", userId);
        map.put("communityId", communityId);
        // Called after the subclass entries are added; its return value is ignored, and the
        // inherited map is what gets returned.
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
        dest.writeString(this.communityId);
    }

    protected CancelFollowCommunityParams(Parcel in) {
        super(in);
        // The read order mirrors writeToParcel; swapping these two lines would silently exchange
        // the two ids after unparceling.
        this.userId = in.readString();
        this.communityId = in.readString();
    }

    public static final Parcelable.Creator<CancelFollowCommunityParams> CREATOR = new Parcelable.Creator<CancelFollowCommunityParams>() {
        @Override
        public CancelFollowCommunityParams createFromParcel(Parcel source) {
            return new CancelFollowCommunityParams(source);
        }

        @Override
        public CancelFollowCommunityParams[] newArray(int size) {
            return new CancelFollowCommunityParams[size];
        }
    };
}
