/*
 * Live-search parameters that rely entirely on the inherited list parameters. The class adds only
 * the Parcelable plumbing needed to pass the object between Android components.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

/**
 * Request parameters of searchLiveByCode (contentapi/api/content/searchLiveByCode).
 */
public class SearchLiveTypeParams extends BaseListParam {

    public SearchLiveTypeParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nothing beyond base state is written, so the layout matches what the Parcel constructor
        // reads.
        super.writeToParcel(dest, flags);
    }

    protected SearchLiveTypeParams(Parcel in) {
        // Reads exactly what writeToParcel wrote: the base state and nothing more.
        super(in);
    }

    public static final Parcelable.Creator<SearchLiveTypeParams> CREATOR = new Parcelable.Creator<SearchLiveTypeParams>() {
        @Override
        public SearchLiveTypeParams createFromParcel(Parcel source) {
            return new SearchLiveTypeParams(source);
        }

        @Override
        public SearchLiveTypeParams[] newArray(int size) {
            return new SearchLiveTypeParams[size];
        }
    };
}
