/*
 * Holds a single int, showLive, and parcels it directly. Unlike the BaseResponse subclasses here,
 * it implements Parcelable itself, so no parent fields are written.
 */
package com.solmelio.gansu.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceStateResult implements Parcelable {
    private int showLive;

    public ServiceStateResult() {
    }

    public int getShowLive() {
        return showLive;
    }

    public void setShowLive(int showLive) {
        this.showLive = showLive;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.showLive);
    }

    /**
     * Reads exactly one int, matching the single writeInt, so the Parcel holds nothing else for
     * this type.
     */
    protected ServiceStateResult(Parcel in) {
        this.showLive = in.readInt();
    }

    public static final Creator<ServiceStateResult> CREATOR = new Creator<ServiceStateResult>() {
        @Override
        public ServiceStateResult createFromParcel(Parcel source) {
            return new ServiceStateResult(source);
        }

        @Override
        public ServiceStateResult[] newArray(int size) {
            return new ServiceStateResult[size];
        }
    };
}
