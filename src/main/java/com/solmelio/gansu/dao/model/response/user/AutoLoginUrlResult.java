/*
 * Wraps one string, responseStr, on top of the parent's response data. It is parcelled after the
 * parent and read back after super(in).
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class AutoLoginUrlResult extends BaseResponse {

    /**
     * The string is stored as it is, with no parsing here, so any structure inside it must be
     * decoded by the caller.
     */
    private String responseStr;

    public String getResponseStr() {
        return responseStr;
    }

    public void setResponseStr(String responseStr) {
        this.responseStr = responseStr;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.responseStr);
    }

    public AutoLoginUrlResult() {
    }

    /**
     * super(in) must come first so the read position is past the parent's data when responseStr is
     * read.
     */
    protected AutoLoginUrlResult(Parcel in) {
        super(in);
        this.responseStr = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoLoginUrlResult> CREATOR = new Parcelable.Creator<AutoLoginUrlResult>() {
        @Override
        public AutoLoginUrlResult createFromParcel(Parcel source) {
            return new AutoLoginUrlResult(source);
        }

        @Override
        public AutoLoginUrlResult[] newArray(int size) {
            return new AutoLoginUrlResult[size];
        }
    };
}
