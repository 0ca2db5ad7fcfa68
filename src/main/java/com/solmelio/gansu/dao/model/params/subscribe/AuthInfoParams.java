/*
 * Adds no fields of its own to the list base class. Its request map and paging come wholly from
 * the base class, and its Parcel round trip only passes through to super.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

/**
 * Request parameters of getApplyResultList (mpapi/api/mp/media/getApplyResultList).
 */
public class AuthInfoParams extends BaseListParam {

    public AuthInfoParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected AuthInfoParams(Parcel in) {
        super(in);
    }

    /**
     * Needed even though the class has no fields of its own; without it, an instance of this type
     * could not be read back from a Parcel.
     */
    public static final Parcelable.Creator<AuthInfoParams> CREATOR = new Parcelable.Creator<AuthInfoParams>() {
        @Override
        public AuthInfoParams createFromParcel(Parcel source) {
            return new AuthInfoParams(source);
        }

        @Override
        public AuthInfoParams[] newArray(int size) {
            return new AuthInfoParams[size];
        }
    };
}
