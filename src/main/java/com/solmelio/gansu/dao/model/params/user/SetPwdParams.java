/*
 * Request parameter type for a password reset that declares no fields. Its map and parcel contents
 * come entirely from the base class, and this class supplies only the Parcelable plumbing.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of resetPassword (memberapi/api/member/doResetPass).
 */
public class SetPwdParams extends BaseParam {

    public SetPwdParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No extra values are written, so the matching constructor reads only base state.
        super.writeToParcel(dest, flags);
    }

    protected SetPwdParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<SetPwdParams> CREATOR = new Parcelable.Creator<SetPwdParams>() {
        @Override
        public SetPwdParams createFromParcel(Parcel source) {
            return new SetPwdParams(source);
        }

        @Override
        public SetPwdParams[] newArray(int size) {
            return new SetPwdParams[size];
        }
    };
}
