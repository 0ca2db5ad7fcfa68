/*
 * Holds only the base request parameters for signing out, with Parcelable support that adds no
 * state of its own.
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of signOut.
 */
public class SignOutParams extends BaseParam {

    public SignOutParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes just the base fields.
        super.writeToParcel(dest, flags);
    }

    protected SignOutParams(Parcel in) {
        // Reads the same base fields back.
        super(in);
    }

    /**
     * Android needs this static field to rebuild the type from a parcel.
     */
    public static final Parcelable.Creator<SignOutParams> CREATOR = new Parcelable.Creator<SignOutParams>() {
        @Override
        public SignOutParams createFromParcel(Parcel source) {
            return new SignOutParams(source);
        }

        @Override
        public SignOutParams[] newArray(int size) {
            return new SignOutParams[size];
        }
    };
}
