/*
 * Adds no fields to BaseResponse: writeToParcel and the Parcel constructor only delegate to the
 * base class, and CREATOR lets Android rebuild instances of this exact type.
 */
package com.solmelio.gansu.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class ADListResponse extends BaseResponse {

    public ADListResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected ADListResponse(Parcel in) {
        super(in);
    }

    /**
     * createFromParcel goes through the protected constructor, so an unparcelled object is an
     * ADListResponse that carries only the base fields.
     */
    public static final Creator<ADListResponse> CREATOR = new Creator<ADListResponse>() {
        @Override
        public ADListResponse createFromParcel(Parcel source) {
            return new ADListResponse(source);
        }

        @Override
        public ADListResponse[] newArray(int size) {
            return new ADListResponse[size];
        }
    };
}
