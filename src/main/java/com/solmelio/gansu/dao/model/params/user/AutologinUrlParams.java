/*
 * Holds the application value for an auto-login URL request and exposes it as a request map and as
 * a Parcelable. getMap adds an application entry to the inherited map after the base entries, and
 * the parcel format is the base fields followed by application.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class AutologinUrlParams extends BaseParam {

    private String application;

    public AutologinUrlParams() {
    }

    public String getApplication() {
        return application;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("application", application);
        return map;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(application);
    }

    /**
     * Reads the base fields through super(in) before application; reordering either side would
     * hand application another field's string.
     */
    protected AutologinUrlParams(Parcel in) {
        super(in);
        application = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutologinUrlParams> CREATOR = new Parcelable.Creator<AutologinUrlParams>() {
        @Override
        public AutologinUrlParams createFromParcel(Parcel source) {
            return new AutologinUrlParams(source);
        }

        @Override
        public AutologinUrlParams[] newArray(int size) {
            return new AutologinUrlParams[size];
        }
    };
}
