/*
 * Holds one media id string on top of the base response fields and parcels it after them.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

public class CanPaiPaiResponse extends BaseResponse {
    /**
     * The field is public and named in the plural, while its accessors use the singular getMediaId
     * and setMediaId. Both reach the same string, which is passed through without splitting.
     */
    public String mediaIds;

    public String getMediaId() {
        return mediaIds;
    }

    public void setMediaId(String mediaIds) {
        this.mediaIds = mediaIds;
    }

    public CanPaiPaiResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaIds);
    }

    protected CanPaiPaiResponse(Parcel in) {
        super(in);
        // Read after super(in) because writeToParcel writes it after the base fields.
        this.mediaIds = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CanPaiPaiResponse> CREATOR = new Creator<CanPaiPaiResponse>() {
        @Override
        public CanPaiPaiResponse createFromParcel(Parcel source) {
            return new CanPaiPaiResponse(source);
        }

        @Override
        public CanPaiPaiResponse[] newArray(int size) {
            return new CanPaiPaiResponse[size];
        }
    };
}
