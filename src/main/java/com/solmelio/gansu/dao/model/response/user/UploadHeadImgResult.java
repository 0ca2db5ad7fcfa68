/*
 * Adds one url string to the BaseResponse fields for a head image upload, and passes through a
 * Parcel as base fields followed by that string.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class UploadHeadImgResult extends BaseResponse {
    private String url;

    public UploadHeadImgResult() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must stay after super.writeToParcel, since the Parcel constructor reads the base fields
        // first and the url last; a null url survives as null.
        dest.writeString(this.url);
    }

    protected UploadHeadImgResult(Parcel in) {
        super(in);
        this.url = in.readString();
    }

    public static final Creator<UploadHeadImgResult> CREATOR = new Creator<UploadHeadImgResult>() {
        @Override
        public UploadHeadImgResult createFromParcel(Parcel source) {
            return new UploadHeadImgResult(source);
        }

        @Override
        public UploadHeadImgResult[] newArray(int size) {
            return new UploadHeadImgResult[size];
        }
    };
}
