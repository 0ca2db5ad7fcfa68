/*
 * Wraps the base parameters for sending a present during PK and adds no fields, so parcelling
 * writes and reads only what BaseParam defines.
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of sendPkGift (mpapi/api/mp/showlive/sendPkPresent).
 */
public class PKLiveSendGiftParams extends BaseParam {

    public PKLiveSendGiftParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected PKLiveSendGiftParams(Parcel in) {
        // Must stay in step with the base write order.
        super(in);
    }

    /**
     * Android needs this public static CREATOR to rebuild this type from a parcel.
     */
    public static final Parcelable.Creator<PKLiveSendGiftParams> CREATOR = new Parcelable.Creator<PKLiveSendGiftParams>() {
        @Override
        public PKLiveSendGiftParams createFromParcel(Parcel source) {
            return new PKLiveSendGiftParams(source);
        }

        @Override
        public PKLiveSendGiftParams[] newArray(int size) {
            return new PKLiveSendGiftParams[size];
        }
    };
}
