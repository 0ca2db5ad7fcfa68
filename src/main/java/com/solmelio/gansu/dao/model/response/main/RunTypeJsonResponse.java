/*
 * Adds a single runType string to the inherited response fields and moves it through a Parcel
 * after the parent's data.
 */
package com.solmelio.gansu.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class RunTypeJsonResponse extends BaseResponse {
    private String runType;

    public RunTypeJsonResponse() {
    }

    public String getRunType() {
        return runType;
    }

    public void setRunType(String runType) {
        this.runType = runType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the parent first and then runType, mirroring the protected constructor. A null
        // runType is written as null and read back as null.
        super.writeToParcel(dest, flags);
        dest.writeString(this.runType);
    }

    protected RunTypeJsonResponse(Parcel in) {
        super(in);
        this.runType = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances.
     */
    public static final Creator<RunTypeJsonResponse> CREATOR = new Creator<RunTypeJsonResponse>() {
        @Override
        public RunTypeJsonResponse createFromParcel(Parcel source) {
            return new RunTypeJsonResponse(source);
        }

        @Override
        public RunTypeJsonResponse[] newArray(int size) {
            return new RunTypeJsonResponse[size];
        }
    };
}
