/*
 * Adds no fields to BaseResponse. writeToParcel and the Parcel constructor simply pass through to
 * the parent, and CREATOR makes unparcelling produce this subclass.
 */
package com.solmelio.gansu.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class AvRoomLivingInfoResponse extends BaseResponse {

    public AvRoomLivingInfoResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any new field belongs after this call, with a matching read after super(in), so the
        // parent's data stays at the front of the Parcel.
        super.writeToParcel(dest, flags);
    }

    protected AvRoomLivingInfoResponse(Parcel in) {
        super(in);
    }

    public static final Creator<AvRoomLivingInfoResponse> CREATOR = new Creator<AvRoomLivingInfoResponse>() {
        @Override
        public AvRoomLivingInfoResponse createFromParcel(Parcel source) {
            return new AvRoomLivingInfoResponse(source);
        }

        @Override
        public AvRoomLivingInfoResponse[] newArray(int size) {
            return new AvRoomLivingInfoResponse[size];
        }
    };
}
