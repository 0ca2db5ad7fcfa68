/*
 * Adds no fields of its own to BaseResponse and only forwards parceling to it. It exists as a
 * distinct type with its own CREATOR, so a parceled instance comes back as this class.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class MediaContentListGatherResult extends BaseResponse {

    public MediaContentListGatherResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the base fields go into the parcel, so the constructor only needs super(in).
        super.writeToParcel(dest, flags);
    }

    protected MediaContentListGatherResult(Parcel in) {
        super(in);
    }

    public static final Creator<MediaContentListGatherResult> CREATOR = new Creator<MediaContentListGatherResult>() {
        @Override
        public MediaContentListGatherResult createFromParcel(Parcel source) {
            return new MediaContentListGatherResult(source);
        }

        @Override
        public MediaContentListGatherResult[] newArray(int size) {
            return new MediaContentListGatherResult[size];
        }
    };
}
