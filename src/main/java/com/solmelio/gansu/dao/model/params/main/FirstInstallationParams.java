/*
 * Adds no fields of its own, so the request map and the Parcel contents are exactly the base
 * class's. Its own CREATOR lets a Parcel be rebuilt as this class rather than as the base.
 */
package com.solmelio.gansu.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of saveOperationStatistics (operationapi/api/operation/statistics/save).
 */
public class FirstInstallationParams extends BaseParam {

    public FirstInstallationParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the base data is written, and the constructor reads only through super(in), so the
        // two stay matched.
        super.writeToParcel(dest, flags);
    }

    protected FirstInstallationParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<FirstInstallationParams> CREATOR = new Parcelable.Creator<FirstInstallationParams>() {
        @Override
        public FirstInstallationParams createFromParcel(Parcel source) {
            return new FirstInstallationParams(source);
        }

        @Override
        public FirstInstallationParams[] newArray(int size) {
            return new FirstInstallationParams[size];
        }
    };
}
