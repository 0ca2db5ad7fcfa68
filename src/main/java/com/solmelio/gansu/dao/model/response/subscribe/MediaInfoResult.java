/*
 * Adds nothing beyond BaseResponse. Parceling goes straight to the base class, and its own CREATOR
 * returns instances of this type.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class MediaInfoResult extends BaseResponse {

    public MediaInfoResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only base fields are written, so the constructor needs nothing more than super(in).
        super.writeToParcel(dest, flags);
    }

    protected MediaInfoResult(Parcel in) {
        super(in);
    }

    public static final Creator<MediaInfoResult> CREATOR = new Creator<MediaInfoResult>() {
        @Override
        public MediaInfoResult createFromParcel(Parcel source) {
            return new MediaInfoResult(source);
        }

        @Override
        public MediaInfoResult[] newArray(int size) {
            return new MediaInfoResult[size];
        }
    };
}
