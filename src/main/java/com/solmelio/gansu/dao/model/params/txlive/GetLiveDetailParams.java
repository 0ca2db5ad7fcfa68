/*
 * A show-live detail request with no fields of its own. The map and parcel content both come
 * entirely from the base class.
 */
package com.solmelio.gansu.dao.model.params.txlive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of getShowLiveDetail (mpapi/api/mp/showlive/getShowLiveDetail).
 */
public class GetLiveDetailParams extends BaseParam {

    public GetLiveDetailParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only base state is written. A new field would need a matching read after super(in).
        super.writeToParcel(dest, flags);
    }

    protected GetLiveDetailParams(Parcel in) {
        super(in);
    }

    /**
     * Android uses this creator to recreate the object from a Parcel and to size arrays of it.
     */
    public static final Parcelable.Creator<GetLiveDetailParams> CREATOR = new Parcelable.Creator<GetLiveDetailParams>() {
        @Override
        public GetLiveDetailParams createFromParcel(Parcel source) {
            return new GetLiveDetailParams(source);
        }

        @Override
        public GetLiveDetailParams[] newArray(int size) {
            return new GetLiveDetailParams[size];
        }
    };
}
