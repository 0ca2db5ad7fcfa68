/*
 * Holds a site id and a pid. getMap adds pid to the base map only when it is non-empty, and the
 * two strings are parceled as siteId, then pid.
 */
package com.solmelio.gansu.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class ServiceParams extends BaseParam {
    private String siteId;
    private String pid;

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPid() {
        return pid;
    }

    /**
     * This class keeps its own siteId field, and these overrides read and write it.
     */
    @Override
    public String getSiteId() {
        return siteId;
    }

    @Override
    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A null or empty pid leaves the key out.
        if (!TextUtils.isEmpty(pid)) {
            map.put("pid", pid);
        }
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only siteId and pid, in the order the Parcel constructor reads them back; no base
     * fields precede them here.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.siteId);
        dest.writeString(this.pid);
    }

    public ServiceParams() {
    }

    protected ServiceParams(Parcel in) {
        this.siteId = in.readString();
        this.pid = in.readString();
    }

    public static final Parcelable.Creator<ServiceParams> CREATOR = new Parcelable.Creator<ServiceParams>() {
        @Override
        public ServiceParams createFromParcel(Parcel source) {
            return new ServiceParams(source);
        }

        @Override
        public ServiceParams[] newArray(int size) {
            return new ServiceParams[size];
        }
    };
}
