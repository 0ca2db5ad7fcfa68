/*
 * Extends BaseParam with six public string fields and exposes four of them as a request map
 * through getMap; all six, after the superclass state, are written to and read from a Parcel in
 * one fixed order.
 */
package com.solmelio.gansu.dao.model.gsStat;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class CheckVersionParams extends BaseParam {
    public String version;
    public String appId;
    public String type;
    public String name;

    public String path;
    public String extraData;

    public CheckVersionParams() {
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public HashMap getMap() {
        // Builds a raw HashMap; path and extraData are never added, so they travel only through
        // the Parcel.
        HashMap map = new HashMap();
        // version is always present: a null or empty version is mapped to an empty string, so the
        // key exists whatever the field holds.
        if (!TextUtils.isEmpty(version)) {
            map.put("version", version);
        } else {
            map.put("version", "");
        }

        // The other three keys are added only when TextUtils.isEmpty is false, so null or empty
        // values leave the key out; with only version set to 2 and the rest null, the map has one
        // entry.
        if (!TextUtils.isEmpty(appId)) {
            map.put("appId", appId);
        }

        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }

        if (!TextUtils.isEmpty(name)) {
            map.put("name", name);
        }

        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields go first, matching super(in) at the start of the Parcel constructor,
        // so reordering either side shifts every later read.
        super.writeToParcel(dest, flags);
        dest.writeString(this.version);
        dest.writeString(this.appId);
        dest.writeString(this.type);
        dest.writeString(this.name);
        dest.writeString(this.path);
        dest.writeString(this.extraData);
    }

    /**
     * Reads in exactly the order writeToParcel writes, starting with the BaseParam part.
     */
    protected CheckVersionParams(Parcel in) {
        super(in);
        this.version = in.readString();
        this.appId = in.readString();
        this.type = in.readString();
        this.name = in.readString();
        this.path = in.readString();
        this.extraData = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CheckVersionParams> CREATOR = new Parcelable.Creator<CheckVersionParams>() {
        @Override
        public CheckVersionParams createFromParcel(Parcel source) {
            return new CheckVersionParams(source);
        }

        @Override
        public CheckVersionParams[] newArray(int size) {
            return new CheckVersionParams[size];
        }
    };
}
