/*
 * Holds just the base request parameters for sending a present in a news live scene and makes them
 * Parcelable; it has no fields, so nothing beyond BaseParam is serialized.
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of givePresent (sceneapi/api/scene/live/givePresent).
 */
public class NewsLiveSendGiftParams extends BaseParam {

    public NewsLiveSendGiftParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected NewsLiveSendGiftParams(Parcel in) {
        // Must consume the same bytes the base write produced.
        super(in);
    }

    /**
     * Android looks this field up by name when a parcel holding this type is read.
     */
    public static final Parcelable.Creator<NewsLiveSendGiftParams> CREATOR = new Parcelable.Creator<NewsLiveSendGiftParams>() {
        @Override
        public NewsLiveSendGiftParams createFromParcel(Parcel source) {
            return new NewsLiveSendGiftParams(source);
        }

        @Override
        public NewsLiveSendGiftParams[] newArray(int size) {
            return new NewsLiveSendGiftParams[size];
        }
    };
}
