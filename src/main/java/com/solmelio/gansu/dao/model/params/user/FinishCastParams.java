/*
 * A stop-live request with no fields of its own. The map and parcel content come entirely from the
 * base class.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of stopLive (mpapi/api/mp/cast/stopLive).
 */
public class FinishCastParams extends BaseParam {

    public FinishCastParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only base state is written, matching the plain super(in) on the read side.
        super.writeToParcel(dest, flags);
    }

    protected FinishCastParams(Parcel in) {
        super(in);
    }

    /**
     * Recreates instances from a Parcel through the protected constructor and allocates typed
     * arrays.
     */
    public static final Parcelable.Creator<FinishCastParams> CREATOR = new Parcelable.Creator<FinishCastParams>() {
        @Override
        public FinishCastParams createFromParcel(Parcel source) {
            return new FinishCastParams(source);
        }

        @Override
        public FinishCastParams[] newArray(int size) {
            return new FinishCastParams[size];
        }
    };
}
