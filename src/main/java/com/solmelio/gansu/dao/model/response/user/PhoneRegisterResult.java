/*
 * Adds one int, isRegister, to BaseResponse and parcels it after the base fields.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class PhoneRegisterResult extends BaseResponse {
    /**
     * isRegister is an int, not a boolean, so whatever value the sender set survives the parcel;
     * nothing here limits it to 0 or 1.
     */
    private int isRegister;

    public PhoneRegisterResult() {
    }

    public int getIsRegister() {
        return isRegister;
    }

    public void setIsRegister(int isRegister) {
        this.isRegister = isRegister;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isRegister);
    }

    protected PhoneRegisterResult(Parcel in) {
        super(in);
        // It is read after super(in), matching the write order, so the int lines up with its slot.
        this.isRegister = in.readInt();
    }

    public static final Creator<PhoneRegisterResult> CREATOR = new Creator<PhoneRegisterResult>() {
        @Override
        public PhoneRegisterResult createFromParcel(Parcel source) {
            return new PhoneRegisterResult(source);
        }

        @Override
        public PhoneRegisterResult[] newArray(int size) {
            return new PhoneRegisterResult[size];
        }
    };
}
