/*
 * Carries the inherited list parameters for a request for the caller's own lives and makes them
 * Parcelable; it defines no state of its own, so serialization belongs entirely to the base class.
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

/**
 * Request parameters of getMyLives (mpapi/api/mp/showlive/getMyShowLive).
 */
public class GetAlMyLiveListParams extends BaseListParam {

    public GetAlMyLiveListParams() {
    }

    @Override
    public int describeContents() {
        // Zero means the flattened object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected GetAlMyLiveListParams(Parcel in) {
        super(in);
    }

    /**
     * Android finds this static field by name when unparcelling, and each read goes through the
     * protected constructor.
     */
    public static final Parcelable.Creator<GetAlMyLiveListParams> CREATOR = new Parcelable.Creator<GetAlMyLiveListParams>() {
        @Override
        public GetAlMyLiveListParams createFromParcel(Parcel source) {
            return new GetAlMyLiveListParams(source);
        }

        @Override
        public GetAlMyLiveListParams[] newArray(int size) {
            return new GetAlMyLiveListParams[size];
        }
    };
}
