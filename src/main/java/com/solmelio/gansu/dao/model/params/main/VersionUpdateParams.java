/*
 * Stores a JSON URL on top of the base parameters, exposes it through a getter and setter, and
 * writes it into Parcels after the base data. The request map is left to the inherited getMap.
 */
package com.solmelio.gansu.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of fetchRootPage.
 */
public class VersionUpdateParams extends BaseParam {

    private String jsonUrl;

    public VersionUpdateParams() {
    }

    public String getJsonUrl() {
        return jsonUrl;
    }

    public void setJsonUrl(String jsonUrl) {
        this.jsonUrl = jsonUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.jsonUrl);
    }

    protected VersionUpdateParams(Parcel in) {
        super(in);
        // Read after super(in) because writeToParcel puts the URL after the base data.
        this.jsonUrl = in.readString();
    }

    public static final Parcelable.Creator<VersionUpdateParams> CREATOR = new Parcelable.Creator<VersionUpdateParams>() {
        @Override
        public VersionUpdateParams createFromParcel(Parcel source) {
            return new VersionUpdateParams(source);
        }

        @Override
        public VersionUpdateParams[] newArray(int size) {
            return new VersionUpdateParams[size];
        }
    };
}
