/*
 * Adds no fields to BaseListParam. Its parcel therefore holds only what the base class writes, and
 * it inherits the base request map unchanged.
 */
package com.solmelio.gansu.dao.model.params.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

/**
 * Request parameters of queryInstituteList (nacpcapi/api/organization/queryInstituteList).
 */
public class SearchParams extends BaseListParam {

    public SearchParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing nothing after the base data keeps this in step with the constructor below, which
        // reads only through super(in).
        super.writeToParcel(dest, flags);
    }

    protected SearchParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<SearchParams> CREATOR = new Parcelable.Creator<SearchParams>() {
        @Override
        public SearchParams createFromParcel(Parcel source) {
            return new SearchParams(source);
        }

        @Override
        public SearchParams[] newArray(int size) {
            return new SearchParams[size];
        }
    };
}
