/*
 * Response returning one media icon URL string in addition to the base response data, Parcelable
 * so it can be handed between Android components.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class UploadMediaIconUrlResponse extends BaseResponse {
    private String mediaIconUrl;

    public UploadMediaIconUrlResponse() {
    }

    public String getMediaIconUrl() {
        return mediaIconUrl;
    }

    public void setMediaIconUrl(String mediaIconUrl) {
        this.mediaIconUrl = mediaIconUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base data; a null URL is written as null and read back as null by
        // readString.
        dest.writeString(this.mediaIconUrl);
    }

    protected UploadMediaIconUrlResponse(Parcel in) {
        super(in);
        // Read at the same position it was written, right after super(in) consumes the base data.
        this.mediaIconUrl = in.readString();
    }

    public static final Creator<UploadMediaIconUrlResponse> CREATOR = new Creator<UploadMediaIconUrlResponse>() {
        @Override
        public UploadMediaIconUrlResponse createFromParcel(Parcel source) {
            return new UploadMediaIconUrlResponse(source);
        }

        @Override
        public UploadMediaIconUrlResponse[] newArray(int size) {
            return new UploadMediaIconUrlResponse[size];
        }
    };
}
