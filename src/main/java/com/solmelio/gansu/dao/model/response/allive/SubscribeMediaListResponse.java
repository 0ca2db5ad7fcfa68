/*
 * Adds nothing to BaseResponse. Parceling is pure delegation to the superclass, and CREATOR exists
 * so the rebuilt object is a SubscribeMediaListResponse.
 */
package com.solmelio.gansu.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class SubscribeMediaListResponse extends BaseResponse {

    public SubscribeMediaListResponse() {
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
     * No field of this class follows the superclass data in the Parcel, so super(in) is the whole
     * read.
     */
    protected SubscribeMediaListResponse(Parcel in) {
        super(in);
    }

    public static final Creator<SubscribeMediaListResponse> CREATOR = new Creator<SubscribeMediaListResponse>() {
        @Override
        public SubscribeMediaListResponse createFromParcel(Parcel source) {
            return new SubscribeMediaListResponse(source);
        }

        @Override
        public SubscribeMediaListResponse[] newArray(int size) {
            return new SubscribeMediaListResponse[size];
        }
    };
}
