/*
 * Adds nothing to BaseListParam, so the list request and its parceled form hold only the inherited
 * list parameters.
 */
package com.solmelio.gansu.dao.model.params.burst;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

/**
 * Request parameters of getUserBursts (burstapi/api/burst/getUserBurstList).
 */
public class MyBurstParams extends BaseListParam {

    public MyBurstParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected MyBurstParams(Parcel in) {
        super(in);
    }

    /**
     * Looked up by name when unparceling; newArray gives a null-filled array of the requested
     * size.
     */
    public static final Parcelable.Creator<MyBurstParams> CREATOR = new Parcelable.Creator<MyBurstParams>() {
        @Override
        public MyBurstParams createFromParcel(Parcel source) {
            return new MyBurstParams(source);
        }

        @Override
        public MyBurstParams[] newArray(int size) {
            return new MyBurstParams[size];
        }
    };
}
