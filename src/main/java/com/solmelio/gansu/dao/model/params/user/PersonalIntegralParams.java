/*
 * Parameter object for the personal integral query that adds no fields. Its request map and parcel
 * contents are just the base class's, and the class exists to give the query its own Parcelable
 * type.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of the personal integral query; only the base fields are sent.
 */
public class PersonalIntegralParams extends BaseParam {

    public PersonalIntegralParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nothing beyond the base state is written, so the Parcel constructor must read nothing
        // beyond the base state either.
        super.writeToParcel(dest, flags);
    }

    protected PersonalIntegralParams(Parcel in) {
        super(in);
    }

    /**
     * Required by Android under exactly this name to recreate the object from a Parcel.
     */
    public static final Parcelable.Creator<PersonalIntegralParams> CREATOR = new Parcelable.Creator<PersonalIntegralParams>() {
        @Override
        public PersonalIntegralParams createFromParcel(Parcel source) {
            return new PersonalIntegralParams(source);
        }

        @Override
        public PersonalIntegralParams[] newArray(int size) {
            return new PersonalIntegralParams[size];
        }
    };
}
