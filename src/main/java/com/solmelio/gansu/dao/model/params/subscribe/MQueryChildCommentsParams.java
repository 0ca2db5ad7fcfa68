/*
 * Requests a page of results keyed by one id. The paging comes from the inherited list parameters.
 * getMap adds id to the inherited map and then lets the parent's getMap run on it. The Parcel
 * constructor reads id after the parent's fields, as writeToParcel wrote it.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Request parameters of queryChildCommentList (mpapi/api/mp/comment/queryChildCommentList).
 */
public class MQueryChildCommentsParams extends BaseListParam {

    private String id;

    public MQueryChildCommentsParams() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Each call overwrites the same key in the inherited map, so repeated calls do not pile up
        // entries. An unset id is stored as a null value.
        map.put("id", id);
        super.getMap();
        // The map returned is the inherited field itself, shared across calls on this instance.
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

    protected MQueryChildCommentsParams(Parcel in) {
        super(in);
        // This is read after super(in) to mirror the write order. Reading it earlier would take
        // the parent's first value instead.
        this.id = in.readString();
    }

    public static final Parcelable.Creator<MQueryChildCommentsParams> CREATOR = new Parcelable.Creator<MQueryChildCommentsParams>() {
        @Override
        public MQueryChildCommentsParams createFromParcel(Parcel source) {
            return new MQueryChildCommentsParams(source);
        }

        @Override
        public MQueryChildCommentsParams[] newArray(int size) {
            return new MQueryChildCommentsParams[size];
        }
    };
}
