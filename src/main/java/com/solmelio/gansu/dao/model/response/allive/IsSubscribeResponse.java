/*
 * Carries one int flag, isSubscribe, on top of the BaseResponse data and moves it through a
 * Parcel. The superclass part is written and read first, then the int, so both sides see the same
 * layout.
 */
package com.solmelio.gansu.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class IsSubscribeResponse extends BaseResponse {
    private int isSubscribe;

    public IsSubscribeResponse() {
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }

    public void setIsSubscribe(int isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields must come before isSubscribe here, mirroring the read order in the
        // Parcel constructor; swapping them would shift every value read back.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isSubscribe);
    }

    protected IsSubscribeResponse(Parcel in) {
        super(in);
        this.isSubscribe = in.readInt();
    }

    public static final Creator<IsSubscribeResponse> CREATOR = new Creator<IsSubscribeResponse>() {
        @Override
        public IsSubscribeResponse createFromParcel(Parcel source) {
            return new IsSubscribeResponse(source);
        }

        @Override
        public IsSubscribeResponse[] newArray(int size) {
            return new IsSubscribeResponse[size];
        }
    };
}
