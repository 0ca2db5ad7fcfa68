/*
 * Adds no fields to BaseResponse. Both parcel directions hand the work to the superclass, and
 * CREATOR turns that data back into a QueryMyAccountResponse.
 */
package com.solmelio.gansu.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class QueryMyAccountResponse extends BaseResponse {

    public QueryMyAccountResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Reads only the superclass data, which is all that writeToParcel writes for this type.
     */
    protected QueryMyAccountResponse(Parcel in) {
        super(in);
    }

    public static final Creator<QueryMyAccountResponse> CREATOR = new Creator<QueryMyAccountResponse>() {
        @Override
        public QueryMyAccountResponse createFromParcel(Parcel source) {
            return new QueryMyAccountResponse(source);
        }

        @Override
        public QueryMyAccountResponse[] newArray(int size) {
            return new QueryMyAccountResponse[size];
        }
    };
}
