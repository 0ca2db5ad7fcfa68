/*
 * Bundles two key strings, kApiKey and kSysIdentification, into the request map under the same
 * names and into an Android Parcel after the base fields. The Parcel constructor reads them back
 * in the order they were written.
 */
package com.solmelio.gansu.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class AppTokenParams extends BaseParam {
    private String kApiKey;
    private String kSysIdentification;

    public String getkApiKey() {
        return kApiKey;
    }

    public void setkApiKey(String kApiKey) {
        this.kApiKey = kApiKey;
    }

    public String getkSysIdentification() {
        return kSysIdentification;
    }

    public void setkSysIdentification(String kSysIdentification) {
        this.kSysIdentification = kSysIdentification;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Unlike the sibling classes, this method does not call the base getMap; the two keys are
        // put into the inherited map field as it stands, and that same map is returned.
        map.put("kApiKey",kApiKey);
        map.put("kSysIdentification",kSysIdentification);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first so that super(in) in the Parcel constructor consumes them before
        // the two strings are read.
        super.writeToParcel(dest, flags);
        dest.writeString(this.kApiKey);
        dest.writeString(this.kSysIdentification);
        
    }

    protected AppTokenParams(Parcel in) {
        super(in);
        this.kApiKey = in.readString();
        this.kSysIdentification = in.readString();
    }

    public static final Parcelable.Creator<AppTokenParams> CREATOR = new Parcelable.Creator<AppTokenParams>() {
        @Override
        public AppTokenParams createFromParcel(Parcel source) {
            return new AppTokenParams(source);
        }

        @Override
        public AppTokenParams[] newArray(int size) {
            return new AppTokenParams[size];
        }
    };

    public AppTokenParams() {
    }
}
