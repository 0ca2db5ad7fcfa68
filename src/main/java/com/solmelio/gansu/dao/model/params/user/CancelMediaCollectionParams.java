/*
 * Holds content, user and place ids for deleting a collected media item. There are no setters, so
 * the values come only from the three-argument constructor or a Parcel. getMap sends them as
 * "contentId", "userId" and "placeId", and only contentId has a getter.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of deleteMediaCollect (mpapi/api/mp/content/delCollect).
 */
public class CancelMediaCollectionParams extends BaseParam {

    private String contentId;
    private String userId;
    private String placeId;

    public CancelMediaCollectionParams() {
    }

    /**
     * The no-argument constructor leaves all three ids null, which getMap would send as null
     * values. This constructor fills them in one step.
     */
    public CancelMediaCollectionParams(String contentId, String userId, String placeId) {
        this.contentId = contentId;
        this.userId = userId;
        this.placeId = placeId;
    }

    public String getContentId() {
        return contentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        map.put("contentId", contentId);
        map.put("userId", userId);
        map.put("placeId", placeId);
        super.getMap();
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is base state, then contentId, userId and placeId. The Parcel constructor
        // reads them back in this exact order, so reordering only one side would scramble the
        // three strings.
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
        dest.writeString(this.userId);
        dest.writeString(this.placeId);
    }

    protected CancelMediaCollectionParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
        this.userId = in.readString();
        this.placeId = in.readString();
    }

    public static final Parcelable.Creator<CancelMediaCollectionParams> CREATOR = new Parcelable.Creator<CancelMediaCollectionParams>() {
        @Override
        public CancelMediaCollectionParams createFromParcel(Parcel source) {
            return new CancelMediaCollectionParams(source);
        }

        @Override
        public CancelMediaCollectionParams[] newArray(int size) {
            return new CancelMediaCollectionParams[size];
        }
    };
}
