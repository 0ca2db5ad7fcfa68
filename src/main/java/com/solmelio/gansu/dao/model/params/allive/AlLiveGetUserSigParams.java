/*
 * Adds no fields of its own to BaseParam: parceling goes entirely through the base class, so the
 * request carries only what BaseParam writes and reads.
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of getUserSig.
 */
public class AlLiveGetUserSigParams extends BaseParam {

    public AlLiveGetUserSigParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the base fields are written, which matches the single super(in) read in the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
    }

    protected AlLiveGetUserSigParams(Parcel in) {
        super(in);
    }

    /**
     * Returns this subclass, so unparceling yields an AlLiveGetUserSigParams and not a BaseParam.
     */
    public static final Parcelable.Creator<AlLiveGetUserSigParams> CREATOR = new Parcelable.Creator<AlLiveGetUserSigParams>() {
        @Override
        public AlLiveGetUserSigParams createFromParcel(Parcel source) {
            return new AlLiveGetUserSigParams(source);
        }

        @Override
        public AlLiveGetUserSigParams[] newArray(int size) {
            return new AlLiveGetUserSigParams[size];
        }
    };
}
