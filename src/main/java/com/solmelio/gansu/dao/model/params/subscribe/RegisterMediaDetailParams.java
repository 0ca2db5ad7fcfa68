/*
 * Adds no fields of its own, so a media-detail request carries only the inherited map and parcel
 * state. The creator rebuilds instances from a Parcel through the protected constructor.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of getMediaDetail (mpapi/api/mp/media/getMediaInfo).
 */
public class RegisterMediaDetailParams extends BaseParam {

    public RegisterMediaDetailParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only base state is written, so the parcel layout is exactly the base class's and the
        // Parcel constructor reads nothing more.
        super.writeToParcel(dest, flags);
    }

    protected RegisterMediaDetailParams(Parcel in) {
        super(in);
    }

    /**
     * Android calls createFromParcel to rebuild the object on the receiving side, and it calls
     * newArray to size typed arrays.
     */
    public static final Parcelable.Creator<RegisterMediaDetailParams> CREATOR = new Parcelable.Creator<RegisterMediaDetailParams>() {
        @Override
        public RegisterMediaDetailParams createFromParcel(Parcel source) {
            return new RegisterMediaDetailParams(source);
        }

        @Override
        public RegisterMediaDetailParams[] newArray(int size) {
            return new RegisterMediaDetailParams[size];
        }
    };
}
