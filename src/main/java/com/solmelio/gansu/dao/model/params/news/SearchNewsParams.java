/*
 * Declares no fields of its own, so what it sends and parcels is exactly what BaseParam provides.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of searchContent.
 */
public class SearchNewsParams extends BaseParam {

    public SearchNewsParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Delegates wholly to the base; any field added here must be written after super and read at
     * the same position in the parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected SearchNewsParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<SearchNewsParams> CREATOR = new Parcelable.Creator<SearchNewsParams>() {
        @Override
        public SearchNewsParams createFromParcel(Parcel source) {
            return new SearchNewsParams(source);
        }

        @Override
        public SearchNewsParams[] newArray(int size) {
            return new SearchNewsParams[size];
        }
    };
}
