/*
 * A single-string Parcelable holding listStateFont. AppThemeStyle keeps one instance as its
 * lighthouse group and parcels it with writeParcelable.
 */
package com.solmelio.gansu.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

public class BgtListFont implements Parcelable {
    private String listStateFont;

    public BgtListFont() {
    }

    public String getListStateFont() {
        return listStateFont;
    }

    public void setListStateFont(String listStateFont) {
        this.listStateFont = listStateFont;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only one value is written, so the constructor reads exactly one string. A null value
        // round-trips as null.
        dest.writeString(this.listStateFont);
    }

    protected BgtListFont(Parcel in) {
        this.listStateFont = in.readString();
    }

    /**
     * Android looks up this public static field by name when rebuilding the object, and it calls
     * the protected Parcel constructor.
     */
    public static final Creator<BgtListFont> CREATOR = new Creator<BgtListFont>() {
        @Override
        public BgtListFont createFromParcel(Parcel source) {
            return new BgtListFont(source);
        }

        @Override
        public BgtListFont[] newArray(int size) {
            return new BgtListFont[size];
        }
    };
}
