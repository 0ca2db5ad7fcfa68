/*
 * Holds one otherSite string with a getter and setter, adds it to the request map under the key
 * otherSite, and carries it across parcels after the base fields.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of fetchByUrl (@Url dynamic).
 */
public class OtherSiteParams extends BaseParam {

    private String otherSite;

    public OtherSiteParams() {
    }

    public String getOtherSite() {
        return otherSite;
    }

    public void setOtherSite(String otherSite) {
        this.otherSite = otherSite;
    }

    /**
     * The map is an inherited field, so the key is added to whatever it already holds; calling
     * getMap twice just overwrites otherSite with the current value.
     */
    @Override
    public HashMap<String, String> getMap() {
        map.put("otherSite", otherSite);
        super.getMap();
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Base fields first, then otherSite, mirroring the parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.otherSite);
    }

    protected OtherSiteParams(Parcel in) {
        super(in);
        this.otherSite = in.readString();
    }

    public static final Parcelable.Creator<OtherSiteParams> CREATOR = new Parcelable.Creator<OtherSiteParams>() {
        @Override
        public OtherSiteParams createFromParcel(Parcel source) {
            return new OtherSiteParams(source);
        }

        @Override
        public OtherSiteParams[] newArray(int size) {
            return new OtherSiteParams[size];
        }
    };
}
