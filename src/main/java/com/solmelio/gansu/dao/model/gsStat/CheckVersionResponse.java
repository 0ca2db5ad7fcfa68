/*
 * Response model with an integer code and a VersionData payload, made Parcelable on top of
 * BaseResponse: the superclass part is written first, then code, then the nested data object.
 */
package com.solmelio.gansu.dao.model.gsStat;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class CheckVersionResponse extends BaseResponse {

    public int code;
    public VersionData data;

    public CheckVersionResponse() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public VersionData getData() {
        return data;
    }

    public void setData(VersionData data) {
        this.data = data;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.code);
        // writeParcelable records the object's class so readParcelable can recreate it; a null
        // data value is written as null and comes back null.
        dest.writeParcelable(this.data, flags);
    }

    protected CheckVersionResponse(Parcel in) {
        super(in);
        this.code = in.readInt();
        // VersionData's class loader is passed so the nested object's class can be resolved when
        // reading.
        this.data = in.readParcelable(VersionData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CheckVersionResponse> CREATOR = new Parcelable.Creator<CheckVersionResponse>() {
        @Override
        public CheckVersionResponse createFromParcel(Parcel source) {
            return new CheckVersionResponse(source);
        }

        @Override
        public CheckVersionResponse[] newArray(int size) {
            return new CheckVersionResponse[size];
        }
    };
}
