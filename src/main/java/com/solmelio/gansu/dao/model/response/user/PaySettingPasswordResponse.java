/*
 * Holds a password check result (a boolean outcome and an int remaining count) on top of
 * BaseResponse. The boolean is parcelled as a single byte after the base part.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class PaySettingPasswordResponse extends BaseResponse {
    private  boolean check;
    private int remainingNum;

    public int getRemainingNum() {
        return remainingNum;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setRemainingNum(int remainingNum) {
        this.remainingNum = remainingNum;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Stores the boolean as a byte: true becomes 1 and false becomes 0.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
        dest.writeInt(this.remainingNum);
    }

    public PaySettingPasswordResponse() {
    }

    /**
     * Reads the base fields first through super(in), mirroring writeToParcel.
     */
    protected PaySettingPasswordResponse(Parcel in) {
        super(in);
        // Any nonzero byte reads back as true, so a written 1 gives true and a written 0 gives
        // false.
        this.check = in.readByte() != 0;
        this.remainingNum = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds instances through this field by way of the protected constructor.
     */
    public static final Parcelable.Creator<PaySettingPasswordResponse> CREATOR = new Parcelable.Creator<PaySettingPasswordResponse>() {
        @Override
        public PaySettingPasswordResponse createFromParcel(Parcel source) {
            return new PaySettingPasswordResponse(source);
        }

        @Override
        public PaySettingPasswordResponse[] newArray(int size) {
            return new PaySettingPasswordResponse[size];
        }
    };
}
