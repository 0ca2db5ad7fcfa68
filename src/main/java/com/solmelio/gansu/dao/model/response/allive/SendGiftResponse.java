/*
 * Adds one int, presentType, to the BaseResponse data and carries it across a Parcel after the
 * superclass fields.
 */
package com.solmelio.gansu.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class SendGiftResponse extends BaseResponse {
    private int presentType;

    public SendGiftResponse() {
    }

    public int getPresentType() {
        return presentType;
    }

    /**
     * Any int is accepted; no range is checked.
     */
    public void setPresentType(int presentType) {
        this.presentType = presentType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written last, so the constructor must read it only after super(in) has consumed the
        // superclass part.
        dest.writeInt(this.presentType);
    }

    protected SendGiftResponse(Parcel in) {
        super(in);
        this.presentType = in.readInt();
    }

    public static final Creator<SendGiftResponse> CREATOR = new Creator<SendGiftResponse>() {
        @Override
        public SendGiftResponse createFromParcel(Parcel source) {
            return new SendGiftResponse(source);
        }

        @Override
        public SendGiftResponse[] newArray(int size) {
            return new SendGiftResponse[size];
        }
    };
}
