/*
 * Holds one content-id string with a getter and setter, adds it to the inherited request map under
 * the key contentIds, and carries it across Android parcels after the base class fields.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of deleteCollect.
 */
public class CancelCollectParams extends BaseParam {

    private String contentIds;

    public CancelCollectParams() {
    }

    public String getContentIds() {
        return contentIds;
    }

    public void setContentIds(String contentIds) {
        this.contentIds = contentIds;
    }

    /**
     * Puts its own key first and then calls the base getMap, whose return value is dropped because
     * the inherited map itself is returned; a key the base puts into that map afterwards would
     * replace this one, and an unset field is sent as a null value.
     */
    @Override
    public HashMap<String, String> getMap() {
        map.put("contentIds", contentIds);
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
        dest.writeString(this.contentIds);
    }

    protected CancelCollectParams(Parcel in) {
        super(in);
        this.contentIds = in.readString();
    }

    public static final Parcelable.Creator<CancelCollectParams> CREATOR = new Parcelable.Creator<CancelCollectParams>() {
        @Override
        public CancelCollectParams createFromParcel(Parcel source) {
            return new CancelCollectParams(source);
        }

        @Override
        public CancelCollectParams[] newArray(int size) {
            return new CancelCollectParams[size];
        }
    };
}
