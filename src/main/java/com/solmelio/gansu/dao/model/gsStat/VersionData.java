/*
 * Carries a version name and a package link between Android components by flattening both strings
 * into a Parcel and rebuilding them through CREATOR.
 */
package com.solmelio.gansu.dao.model.gsStat;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Newest version of a mini program: its version name and the link of its package.
 */
public class VersionData implements Parcelable {

    public String version;
    public String linkUrl;

    public VersionData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the strings back in this order, so version must stay first
        // and linkUrl second in both methods; swapping one side would swap the two values.
        dest.writeString(this.version);
        dest.writeString(this.linkUrl);
    }

    protected VersionData(Parcel in) {
        this.version = in.readString();
        this.linkUrl = in.readString();
    }

    public static final Parcelable.Creator<VersionData> CREATOR = new Parcelable.Creator<VersionData>() {
        @Override
        public VersionData createFromParcel(Parcel source) {
            return new VersionData(source);
        }

        @Override
        public VersionData[] newArray(int size) {
            return new VersionData[size];
        }
    };
}
