/*
 * Adds one mediaId string to the fields BaseResponse already carries and parcels it after them.
 * writeToParcel lets the base class write first and then appends mediaId. The Parcel constructor
 * calls super(in) before reading mediaId, so the two orders match.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class MediaIdCreateResponse extends BaseResponse {
    @Override
    public int describeContents() {
        return 0;
    }

    public String mediaId;

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public MediaIdCreateResponse(){}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields must go first because the constructor reads them through super(in)
        // before mediaId.
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
    }

    protected MediaIdCreateResponse(Parcel in) {
        super(in);
        this.mediaId = in.readString();
    }

    public static final Parcelable.Creator<MediaIdCreateResponse> CREATOR = new Parcelable.Creator<MediaIdCreateResponse>() {
        @Override
        public MediaIdCreateResponse createFromParcel(Parcel source) {
            return new MediaIdCreateResponse(source);
        }

        @Override
        public MediaIdCreateResponse[] newArray(int size) {
            return new MediaIdCreateResponse[size];
        }
    };
}
