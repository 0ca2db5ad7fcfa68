/*
 * Pairs a contentId and a userId with the list-request base for fetching comments. getMap adds
 * both to the inherited map and then calls BaseListParam's getMap, and the parcel holds them after
 * the base list fields.
 */
package com.solmelio.gansu.dao.model.params.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Request parameters of getContentComments (bbsapi/api/contentComment/getContentCommentList).
 */
public class NeighborDetailedCommentParams extends BaseListParam {

    private String contentId;
    private String userId;

    public NeighborDetailedCommentParams() {
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Unset fields go in as null values, and repeated calls overwrite these keys.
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

    protected NeighborDetailedCommentParams(Parcel in) {
        // super(in) must run first because writeToParcel wrote the base list fields before these
        // two.
        super(in);
        // Reads contentId then userId, the same order as writeToParcel.
        this.contentId = in.readString();
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<NeighborDetailedCommentParams> CREATOR = new Parcelable.Creator<NeighborDetailedCommentParams>() {
        @Override
        public NeighborDetailedCommentParams createFromParcel(Parcel source) {
            return new NeighborDetailedCommentParams(source);
        }

        @Override
        public NeighborDetailedCommentParams[] newArray(int size) {
            return new NeighborDetailedCommentParams[size];
        }
    };
}
