/*
 * Has the same two fields as the comment-list parameters, contentId and userId, but sits on plain
 * BaseParam without list fields. getMap, writeToParcel and the Parcel constructor all handle
 * contentId before userId.
 */
package com.solmelio.gansu.dao.model.params.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of getContentDetail.
 */
public class NeighborDetailedParams extends BaseParam {

    private String contentId;
    private String userId;

    public NeighborDetailedParams() {
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Both keys are always added, with null for any field that was never set.
        map.put("contentId", contentId);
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
        dest.writeString(this.contentId);
        dest.writeString(this.userId);
    }

    protected NeighborDetailedParams(Parcel in) {
        super(in);
        // Follows super(in) and keeps the contentId-then-userId order of writeToParcel.
        this.contentId = in.readString();
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<NeighborDetailedParams> CREATOR = new Parcelable.Creator<NeighborDetailedParams>() {
        @Override
        public NeighborDetailedParams createFromParcel(Parcel source) {
            return new NeighborDetailedParams(source);
        }

        @Override
        public NeighborDetailedParams[] newArray(int size) {
            return new NeighborDetailedParams[size];
        }
    };
}
