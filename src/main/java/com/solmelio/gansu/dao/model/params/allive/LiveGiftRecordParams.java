/*
 * Carries only the inherited paging parameters for fetching the gifts given to a piece of content,
 * with Parcelable support that defers wholly to BaseListParam.
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

/**
 * Request parameters of getContentGifts (mpapi/api/mp/present/getContentPresentList).
 */
public class LiveGiftRecordParams extends BaseListParam {

    public LiveGiftRecordParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected LiveGiftRecordParams(Parcel in) {
        // The layout read here is whatever BaseListParam wrote, and no extra fields follow.
        super(in);
    }

    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<LiveGiftRecordParams> CREATOR = new Parcelable.Creator<LiveGiftRecordParams>() {
        @Override
        public LiveGiftRecordParams createFromParcel(Parcel source) {
            return new LiveGiftRecordParams(source);
        }

        @Override
        public LiveGiftRecordParams[] newArray(int size) {
            return new LiveGiftRecordParams[size];
        }
    };
}
