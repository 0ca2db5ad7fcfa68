/*
 * Carries a payment outcome as an integer code and a message, and makes it Parcelable so it can
 * travel in a Bundle or Intent; writeToParcel and the Parcel constructor mirror each other and are
 * joined by CREATOR.
 */
package com.solmelio.gansu.common.helper.pay;

import android.os.Parcel;
import android.os.Parcelable;

public class PayResult implements Parcelable {

    private int errorCode;
    private String errorMsg;

    public PayResult(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these two values back in this exact order, so any field
        // added later must be written and read at the same position in both.
        dest.writeInt(errorCode);
        dest.writeString(errorMsg);
    }

    protected PayResult(Parcel in) {
        errorCode = in.readInt();
        errorMsg = in.readString();
    }

    public static final Creator<PayResult> CREATOR = new Creator<PayResult>() {
        @Override
        public PayResult createFromParcel(Parcel in) {
            return new PayResult(in);
        }

        @Override
        public PayResult[] newArray(int size) {
            return new PayResult[size];
        }
    };
}
