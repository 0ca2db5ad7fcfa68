/*
 * Sends one group id. getMap puts it under "groupId" in the inherited map and then calls the base
 * getMap, and the parcel methods carry it after the base data.
 */
package com.solmelio.gansu.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of getServiceListByGroupId (serviceapi/api/service/getServiceListByGroupId).
 */
public class ServiceNoChildParams extends BaseParam {

    private String groupId;

    public ServiceNoChildParams() {
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base getMap is called after this entry is added, and its result is ignored. What is
        // returned is the inherited map field itself.
        map.put("groupId", groupId);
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
        dest.writeString(this.groupId);
    }

    protected ServiceNoChildParams(Parcel in) {
        super(in);
        this.groupId = in.readString();
    }

    public static final Parcelable.Creator<ServiceNoChildParams> CREATOR = new Parcelable.Creator<ServiceNoChildParams>() {
        @Override
        public ServiceNoChildParams createFromParcel(Parcel source) {
            return new ServiceNoChildParams(source);
        }

        @Override
        public ServiceNoChildParams[] newArray(int size) {
            return new ServiceNoChildParams[size];
        }
    };
}
