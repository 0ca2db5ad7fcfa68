/*
 * Adds a user id to the list base class for a paged query and writes it into the request map and
 * into the Parcel after the base data. userId is the only field of its own and is set through its
 * setter.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Request parameters of getUserMediaList: the media a user follows, page by page.
 */
public class FollowMediaListParams extends BaseListParam {

    private String userId;

    public FollowMediaListParams() {
    }

    /**
     * If this is never called, the map gets "userId" mapped to null rather than no key at all.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public HashMap<String, String> getMap() {
        map.put("userId", userId);
        // Runs once userId is in place, so base entries land in the same map afterwards.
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

    protected FollowMediaListParams(Parcel in) {
        super(in);
        // Read last, mirroring the final write in writeToParcel.
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<FollowMediaListParams> CREATOR = new Parcelable.Creator<FollowMediaListParams>() {
        @Override
        public FollowMediaListParams createFromParcel(Parcel source) {
            return new FollowMediaListParams(source);
        }

        @Override
        public FollowMediaListParams[] newArray(int size) {
            return new FollowMediaListParams[size];
        }
    };
}
