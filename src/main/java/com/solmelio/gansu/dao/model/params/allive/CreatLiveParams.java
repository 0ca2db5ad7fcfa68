/*
 * Adds a title to the BaseParam request fields, both in the request map and in the Parcel, where
 * the base fields come first and title follows.
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of createLive (mpapi/api/mp/showlive/createShowLive).
 */
public class CreatLiveParams extends BaseParam {

    private String title;

    public CreatLiveParams() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The title goes into the inherited map before super.getMap() runs, and that same map
        // object is returned; a repeated call replaces the "title" value, and a title that was
        // never set is stored as null.
        map.put("title", title);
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
        dest.writeString(this.title);
    }

    protected CreatLiveParams(Parcel in) {
        super(in);
        this.title = in.readString();
    }

    public static final Parcelable.Creator<CreatLiveParams> CREATOR = new Parcelable.Creator<CreatLiveParams>() {
        @Override
        public CreatLiveParams createFromParcel(Parcel source) {
            return new CreatLiveParams(source);
        }

        @Override
        public CreatLiveParams[] newArray(int size) {
            return new CreatLiveParams[size];
        }
    };
}
