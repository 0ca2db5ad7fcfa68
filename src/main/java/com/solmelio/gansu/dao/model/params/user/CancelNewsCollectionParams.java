/*
 * Holds a contentIds string and a user id for deleting collected items. Both are set through the
 * two-argument constructor or a Parcel, since there are no setters, and getMap sends them as
 * "contentIds" and "userId".
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of deleteCollect.
 */
public class CancelNewsCollectionParams extends BaseParam {

    /**
     * Passed through unchanged. The map gets exactly the string given here, with no splitting or
     * joining done by this class.
     */
    private String contentIds;
    private String userId;

    public CancelNewsCollectionParams() {
    }

    public CancelNewsCollectionParams(String contentIds, String userId) {
        this.contentIds = contentIds;
        this.userId = userId;
    }

    public String getContentIds() {
        return contentIds;
    }

    @Override
    public HashMap<String, String> getMap() {
        map.put("contentIds", contentIds);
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
        // Base state comes first, then contentIds, then userId, which the Parcel constructor
        // mirrors.
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentIds);
        dest.writeString(this.userId);
    }

    protected CancelNewsCollectionParams(Parcel in) {
        super(in);
        this.contentIds = in.readString();
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<CancelNewsCollectionParams> CREATOR = new Parcelable.Creator<CancelNewsCollectionParams>() {
        @Override
        public CancelNewsCollectionParams createFromParcel(Parcel source) {
            return new CancelNewsCollectionParams(source);
        }

        @Override
        public CancelNewsCollectionParams[] newArray(int size) {
            return new CancelNewsCollectionParams[size];
        }
    };
}
