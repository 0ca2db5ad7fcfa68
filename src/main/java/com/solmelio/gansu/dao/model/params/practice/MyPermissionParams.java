/*
 * Parameter holder with no own state. Parcel serialisation and reconstruction defer entirely to
 * BaseParam, and getMap is inherited unchanged.
 */
package com.solmelio.gansu.dao.model.params.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of getMyInstituteIdAndNameList
 * (nacpcapi/api/user/geMyInstituteIdAndNameList).
 */
public class MyPermissionParams extends BaseParam {

    public MyPermissionParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected MyPermissionParams(Parcel in) {
        super(in);
    }

    /**
     * Android finds this field by the name CREATOR when unparcelling. createFromParcel runs the
     * protected constructor, which reads only base state.
     */
    public static final Parcelable.Creator<MyPermissionParams> CREATOR = new Parcelable.Creator<MyPermissionParams>() {
        @Override
        public MyPermissionParams createFromParcel(Parcel source) {
            return new MyPermissionParams(source);
        }

        @Override
        public MyPermissionParams[] newArray(int size) {
            return new MyPermissionParams[size];
        }
    };
}
