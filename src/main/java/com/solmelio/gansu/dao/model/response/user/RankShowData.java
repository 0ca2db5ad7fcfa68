/*
 * Holds a single code string and parcels it alone, with no base class; the write and the read each
 * handle that one string.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class RankShowData implements Parcelable {
    private String code;

    public RankShowData() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
    }

    protected RankShowData(Parcel in) {
        // A null code written by writeString is read back as null.
        this.code = in.readString();
    }

    /**
     * CREATOR lets Parcel rebuild the object through the protected constructor.
     */
    public static final Creator<RankShowData> CREATOR = new Creator<RankShowData>() {
        @Override
        public RankShowData createFromParcel(Parcel source) {
            return new RankShowData(source);
        }

        @Override
        public RankShowData[] newArray(int size) {
            return new RankShowData[size];
        }
    };
}
