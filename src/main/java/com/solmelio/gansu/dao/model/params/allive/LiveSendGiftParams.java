package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of giveGift (mpapi/api/mp/present/givePresent).
 */
public class LiveSendGiftParams extends BaseParam {

    public LiveSendGiftParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected LiveSendGiftParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<LiveSendGiftParams> CREATOR = new Parcelable.Creator<LiveSendGiftParams>() {
        @Override
        public LiveSendGiftParams createFromParcel(Parcel source) {
            return new LiveSendGiftParams(source);
        }

        @Override
        public LiveSendGiftParams[] newArray(int size) {
            return new LiveSendGiftParams[size];
        }
    };
}
