/*
 * A push-URL request that carries no fields of its own. Everything sent comes from the inherited
 * base map and parcel state.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of reGetPushUrl (mpapi/api/mp/cast/reGetPushUrl).
 */
public class RequestPushUrlParams extends BaseParam {

    public RequestPushUrlParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only base state. Any field added here must be written after this call and read in
        // the same position after super(in).
        super.writeToParcel(dest, flags);
    }

    protected RequestPushUrlParams(Parcel in) {
        super(in);
    }

    /**
     * Rebuilds instances from a Parcel by delegating to the protected constructor.
     */
    public static final Parcelable.Creator<RequestPushUrlParams> CREATOR = new Parcelable.Creator<RequestPushUrlParams>() {
        @Override
        public RequestPushUrlParams createFromParcel(Parcel source) {
            return new RequestPushUrlParams(source);
        }

        @Override
        public RequestPushUrlParams[] newArray(int size) {
            return new RequestPushUrlParams[size];
        }
    };
}
