/*
 * List-request parameter type with no extra fields. Every Parcel operation goes straight to
 * BaseListParam, and the inherited getMap is used unchanged.
 */
package com.solmelio.gansu.dao.model.params.politics;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

/**
 * Request parameters of getQaIndexList (politicapi/api/qaIndex/getQaIndexList), getQaList
 * (politicapi/api/politic/getQaList), getUnitList (politicapi/api/politic/getUnitList), setSatisfy
 * (politicapi/api/politic/setSatisfy).
 */
public class GetQaIndexListParams extends BaseListParam {

    public GetQaIndexListParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nothing beyond the base is written. A field added here must be read back right after
        // super(in) in the constructor, in the same order.
        super.writeToParcel(dest, flags);
    }

    protected GetQaIndexListParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<GetQaIndexListParams> CREATOR = new Parcelable.Creator<GetQaIndexListParams>() {
        @Override
        public GetQaIndexListParams createFromParcel(Parcel source) {
            return new GetQaIndexListParams(source);
        }

        @Override
        public GetQaIndexListParams[] newArray(int size) {
            return new GetQaIndexListParams[size];
        }
    };
}
