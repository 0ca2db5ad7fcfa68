/*
 * Extends BaseResponse with a single string id, which is written to a Parcel after the base class
 * part and read back after super(in).
 */
package com.solmelio.gansu.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class DoAdvanceResult extends BaseResponse {
    private String id;

    public DoAdvanceResult() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
    }

    /**
     * The base part must be read before id because writeToParcel wrote it first, and reading id
     * first would take its value from the base data.
     */
    protected DoAdvanceResult(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    public static final Creator<DoAdvanceResult> CREATOR = new Creator<DoAdvanceResult>() {
        @Override
        public DoAdvanceResult createFromParcel(Parcel source) {
            return new DoAdvanceResult(source);
        }

        @Override
        public DoAdvanceResult[] newArray(int size) {
            return new DoAdvanceResult[size];
        }
    };
}
