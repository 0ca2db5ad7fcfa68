/*
 * Carries one id for a detail request as a map entry and as a parcel field. getMap fills the
 * inherited map before calling the parent's getMap. The Parcel constructor reads id after the
 * parent's data, mirroring writeToParcel.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of queryMessageDetail (mpapi/api/mp/question/queryMessageDetail).
 */
public class MediaMessageDetailParams extends BaseParam {

    private String id;

    public MediaMessageDetailParams() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public HashMap<String, String> getMap() {
        // If setId was never called, the key is present with a null value.
        map.put("id", id);
        super.getMap();
        // Returns the inherited map itself, so later calls reuse and overwrite the same entries.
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

    protected MediaMessageDetailParams(Parcel in) {
        super(in);
        // This must stay after super(in). Reading first would take the parent's data as the id.
        this.id = in.readString();
    }

    public static final Parcelable.Creator<MediaMessageDetailParams> CREATOR = new Parcelable.Creator<MediaMessageDetailParams>() {
        @Override
        public MediaMessageDetailParams createFromParcel(Parcel source) {
            return new MediaMessageDetailParams(source);
        }

        @Override
        public MediaMessageDetailParams[] newArray(int size) {
            return new MediaMessageDetailParams[size];
        }
    };
}
