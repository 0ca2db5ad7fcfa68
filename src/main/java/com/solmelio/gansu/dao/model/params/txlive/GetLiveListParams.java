/*
 * Show-live list parameters that rely entirely on the inherited list parameters. Only the
 * Parcelable plumbing is added here.
 */
package com.solmelio.gansu.dao.model.params.txlive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

/**
 * Request parameters of getShowLiveList (mpapi/api/mp/showlive/getShowLiveList).
 */
public class GetLiveListParams extends BaseListParam {

    public GetLiveListParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes just the base state, matching the Parcel constructor, which reads nothing more.
        super.writeToParcel(dest, flags);
    }

    protected GetLiveListParams(Parcel in) {
        super(in);
    }

    /**
     * Recreates instances from a Parcel through the protected constructor and allocates typed
     * arrays.
     */
    public static final Parcelable.Creator<GetLiveListParams> CREATOR = new Parcelable.Creator<GetLiveListParams>() {
        @Override
        public GetLiveListParams createFromParcel(Parcel source) {
            return new GetLiveListParams(source);
        }

        @Override
        public GetLiveListParams[] newArray(int size) {
            return new GetLiveListParams[size];
        }
    };
}
