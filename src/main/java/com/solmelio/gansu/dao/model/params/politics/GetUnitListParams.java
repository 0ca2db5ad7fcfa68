/*
 * Parameter holder that defines no fields. Both Parcel directions delegate to BaseParam, and the
 * inherited getMap builds the request unchanged.
 */
package com.solmelio.gansu.dao.model.params.politics;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of getUnitList (politicapi/api/politic/getUnitList), setSatisfy
 * (politicapi/api/politic/setSatisfy).
 */
public class GetUnitListParams extends BaseParam {

    public GetUnitListParams() {
    }

    @Override
    public int describeContents() {
        // Zero signals to Android that this parcelable holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected GetUnitListParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<GetUnitListParams> CREATOR = new Parcelable.Creator<GetUnitListParams>() {
        @Override
        public GetUnitListParams createFromParcel(Parcel source) {
            return new GetUnitListParams(source);
        }

        @Override
        public GetUnitListParams[] newArray(int size) {
            return new GetUnitListParams[size];
        }
    };
}
