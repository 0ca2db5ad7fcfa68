/*
 * Carries three strings, siteId, application and ryAppId, as a standalone Parcelable with no
 * parent data. The parcel order is siteId, application, ryAppId, and the Parcel constructor
 * repeats it.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class AutoLoginUrlDataResult implements Parcelable {

    /**
     * These fields have package access, so classes in this package can read and write them without
     * the accessors.
     */
    String siteId;
    String application;
    String ryAppId;

    public String getApplication() {
        return application;
    }

    public String getRyAppId() {
        return ryAppId;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public void setRyAppId(String ryAppId) {
        this.ryAppId = ryAppId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null string is written with a null marker and comes back as null, so unset fields survive
     * the round trip unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.siteId);
        dest.writeString(this.application);
        dest.writeString(this.ryAppId);
    }

    public AutoLoginUrlDataResult() {
    }

    /**
     * Reads must stay in the write order; swapping two of them would swap the values, since all
     * three are strings and nothing would fail.
     */
    protected AutoLoginUrlDataResult(Parcel in) {
        this.siteId = in.readString();
        this.application = in.readString();
        this.ryAppId = in.readString();
    }

    public static final Parcelable.Creator<AutoLoginUrlDataResult> CREATOR = new Parcelable.Creator<AutoLoginUrlDataResult>() {
        @Override
        public AutoLoginUrlDataResult createFromParcel(Parcel source) {
            return new AutoLoginUrlDataResult(source);
        }

        @Override
        public AutoLoginUrlDataResult[] newArray(int size) {
            return new AutoLoginUrlDataResult[size];
        }
    };
}
