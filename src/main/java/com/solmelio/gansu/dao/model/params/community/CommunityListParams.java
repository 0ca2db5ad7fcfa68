/*
 * Adds a childPlateId to the list-request base. getMap puts it into the inherited map and then
 * calls BaseListParam's getMap, and the parcel carries it after the base list fields.
 */
package com.solmelio.gansu.dao.model.params.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Request parameters of getContentList.
 */
public class CommunityListParams extends BaseListParam {

    private String childPlateId;

    public CommunityListParams() {
    }

    public void setChildPlateId(String childPlateId) {
        this.childPlateId = childPlateId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // An unset childPlateId is still put as a key with a null value.
        map.put("childPlateId", childPlateId);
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
        dest.writeString(this.childPlateId);
    }

    protected CommunityListParams(Parcel in) {
        super(in);
        // Read after super(in), so the base list fields, which were written first, are consumed
        // before this value.
        this.childPlateId = in.readString();
    }

    public static final Parcelable.Creator<CommunityListParams> CREATOR = new Parcelable.Creator<CommunityListParams>() {
        @Override
        public CommunityListParams createFromParcel(Parcel source) {
            return new CommunityListParams(source);
        }

        @Override
        public CommunityListParams[] newArray(int size) {
            return new CommunityListParams[size];
        }
    };
}
