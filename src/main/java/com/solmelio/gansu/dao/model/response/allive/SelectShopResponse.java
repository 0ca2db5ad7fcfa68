/*
 * Wraps a response with no fields beyond BaseResponse. Both parcel methods delegate to the
 * superclass, and CREATOR produces a SelectShopResponse from the stored base data.
 */
package com.solmelio.gansu.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class SelectShopResponse extends BaseResponse {

    public SelectShopResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected SelectShopResponse(Parcel in) {
        super(in);
    }

    public static final Creator<SelectShopResponse> CREATOR = new Creator<SelectShopResponse>() {
        @Override
        public SelectShopResponse createFromParcel(Parcel source) {
            return new SelectShopResponse(source);
        }

        @Override
        public SelectShopResponse[] newArray(int size) {
            return new SelectShopResponse[size];
        }
    };
}
