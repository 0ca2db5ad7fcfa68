/*
 * Parameter type with no fields of its own. Its Parcel round trip and its request map both come
 * entirely from BaseParam, and CREATOR lets Android recreate instances from a parcel.
 */
package com.solmelio.gansu.dao.model.params.politics;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of getCodeList (politicapi/api/politic/getCodeList), getContentList,
 * getOpenQaList (politicapi/api/politic/getOpenQaList), getCarouselList
 * (politicapi/api/carousel/getCarouselList).
 */
public class GetCodeListParams extends BaseParam {

    public GetCodeListParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only base state is written, so the Parcel constructor must read nothing beyond super(in)
        // unless a matching write is added here.
        super.writeToParcel(dest, flags);
    }

    protected GetCodeListParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<GetCodeListParams> CREATOR = new Parcelable.Creator<GetCodeListParams>() {
        @Override
        public GetCodeListParams createFromParcel(Parcel source) {
            return new GetCodeListParams(source);
        }

        @Override
        public GetCodeListParams[] newArray(int size) {
            return new GetCodeListParams[size];
        }
    };
}
