/*
 * Wraps the paging parameters inherited from BaseListParam for a live-list request and adds no
 * fields, so the object can pass between Android components as a Parcelable.
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

/**
 * Request parameters of getLiveList.
 */
public class GetALLiveListParams extends BaseListParam {

    public GetALLiveListParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the base fields go into the parcel, so the layout written here is exactly the one
        // the base Parcel constructor expects.
        super.writeToParcel(dest, flags);
    }

    protected GetALLiveListParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<GetALLiveListParams> CREATOR = new Parcelable.Creator<GetALLiveListParams>() {
        @Override
        public GetALLiveListParams createFromParcel(Parcel source) {
            return new GetALLiveListParams(source);
        }

        @Override
        public GetALLiveListParams[] newArray(int size) {
            return new GetALLiveListParams[size];
        }
    };
}
