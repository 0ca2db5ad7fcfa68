/*
 * Sends one id together with the inherited paging fields as a request map, and parcels the same
 * id. Both getMap and the parcel methods deal with the parent's part around this single string.
 * The write and read order must match.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Request parameters of queryFirstCommentList (mpapi/api/mp/comment/queryFirstCommentList).
 */
public class MQueryCommentsParams extends BaseListParam {

    /**
     * There is no getter, so only getMap and writeToParcel read this field after setId.
     */
    private String id;

    public MQueryCommentsParams() {
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public HashMap<String, String> getMap() {
        // If setId was never called, the key "id" is still present but holds null.
        map.put("id", id);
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
        dest.writeString(this.id);
    }

    protected MQueryCommentsParams(Parcel in) {
        super(in);
        // The parent's fields are read first, then id, matching writeToParcel.
        this.id = in.readString();
    }

    public static final Parcelable.Creator<MQueryCommentsParams> CREATOR = new Parcelable.Creator<MQueryCommentsParams>() {
        @Override
        public MQueryCommentsParams createFromParcel(Parcel source) {
            return new MQueryCommentsParams(source);
        }

        @Override
        public MQueryCommentsParams[] newArray(int size) {
            return new MQueryCommentsParams[size];
        }
    };
}
