/*
 * Wraps a single phone string for an Android Parcel. Both the protected constructor, used by
 * CREATOR, and readFromParcel, used on an existing object, read back the one string that
 * writeToParcel writes.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class ReportPhone implements Parcelable {
    private String phone;

    public ReportPhone(){}

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.phone);
    }
    /**
     * Overwrites phone on an existing object and reads exactly one string, so the parcel must be
     * positioned where that string was written.
     */
    public void readFromParcel(Parcel in) {
        this.phone = in.readString();
    }

    protected ReportPhone(Parcel in) {
        this.phone = in.readString();
    }

    public static final Parcelable.Creator<ReportPhone> CREATOR = new Parcelable.Creator<ReportPhone>() {
        @Override
        public ReportPhone createFromParcel(Parcel source) {
            return new ReportPhone(source);
        }

        @Override
        public ReportPhone[] newArray(int size) {
            return new ReportPhone[size];
        }
    };
}
