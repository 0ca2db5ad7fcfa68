/*
 * Holds a phone status string next to the BaseResponse fields and lets the object cross an Android
 * Parcel. writeToParcel and the Parcel constructor agree on one order: first the parent's data,
 * then phoneStatus. CREATOR rebuilds instances through that constructor.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class CheckRegisterResponse extends BaseResponse {
    private String phoneStatus;

    public CheckRegisterResponse() {
    }

    public String getPhoneStatus() {
        return phoneStatus;
    }

    public void setPhoneStatus(String phoneStatus) {
        this.phoneStatus = phoneStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes its part before phoneStatus, and the constructor reads in that same
        // order, so moving this call would shift every value read back.
        super.writeToParcel(dest, flags);
        dest.writeString(this.phoneStatus);
    }

    protected CheckRegisterResponse(Parcel in) {
        super(in);
        this.phoneStatus = in.readString();
    }

    public static final Creator<CheckRegisterResponse> CREATOR = new Creator<CheckRegisterResponse>() {
        @Override
        public CheckRegisterResponse createFromParcel(Parcel source) {
            return new CheckRegisterResponse(source);
        }

        @Override
        public CheckRegisterResponse[] newArray(int size) {
            return new CheckRegisterResponse[size];
        }
    };
}
