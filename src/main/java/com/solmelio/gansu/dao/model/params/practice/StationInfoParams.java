/*
 * Holds one id for organization queries and exposes it as the "id" entry of the request map. It
 * carries that id across Android components as a Parcelable. The base class's map and parcel data
 * come before the id, both when writing and when reading.
 */
package com.solmelio.gansu.dao.model.params.practice;

import java.util.HashMap;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of queryPracticeSiteInfosByInstituteId
 * (nacpcapi/api/organization/queryPracticeSiteInfosByInstituteId), queryInstituteAffiliated
 * (nacpcapi/api/organization/queryInstituteAffiliated), queryInstituteById
 * (nacpcapi/api/organization/queryInstituteById).
 */
public class StationInfoParams extends BaseParam {
    private String id;

    public StationInfoParams() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base call comes first, so the "id" put below replaces any same-key entry the base
        // wrote. The map returned is the inherited field itself.
        super.getMap();
        map.put("id", id);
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

    /**
     * Reads the id after super(in) to mirror writeToParcel. A null id written by writeString comes
     * back as null.
     */
    protected StationInfoParams(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    public static final Parcelable.Creator<StationInfoParams> CREATOR = new Parcelable.Creator<StationInfoParams>() {
        @Override
        public StationInfoParams createFromParcel(Parcel source) {
            return new StationInfoParams(source);
        }

        @Override
        public StationInfoParams[] newArray(int size) {
            return new StationInfoParams[size];
        }
    };
}
