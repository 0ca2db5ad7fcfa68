/*
 * Adds no fields of its own to the shared response type. writeToParcel and the Parcel constructor
 * only call the base class, so its parcel layout is exactly the base layout.
 */
package com.solmelio.gansu.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class SearchResponse extends BaseResponse {

    public SearchResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected SearchResponse(Parcel in) {
        super(in);
    }

    /**
     * Lets a parcel rebuild this subtype instead of the base type.
     */
    public static final Creator<SearchResponse> CREATOR = new Creator<SearchResponse>() {
        @Override
        public SearchResponse createFromParcel(Parcel source) {
            return new SearchResponse(source);
        }

        @Override
        public SearchResponse[] newArray(int size) {
            return new SearchResponse[size];
        }
    };
}
