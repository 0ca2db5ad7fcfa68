/*
 * A Parcelable with no fields, so its Parcel form is empty.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class VoteConfig implements Parcelable {

    public VoteConfig() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, so the Parcel constructor must read nothing; adding a field means adding it
     * to both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Consumes no bytes, leaving the Parcel position where it was.
     */
    protected VoteConfig(Parcel in) {
    }

    public static final Creator<VoteConfig> CREATOR = new Creator<VoteConfig>() {
        @Override
        public VoteConfig createFromParcel(Parcel source) {
            return new VoteConfig(source);
        }

        @Override
        public VoteConfig[] newArray(int size) {
            return new VoteConfig[size];
        }
    };
}
