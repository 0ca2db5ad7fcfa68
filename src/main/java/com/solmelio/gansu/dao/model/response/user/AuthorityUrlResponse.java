/*
 * Adds a single url string to the base response and carries it through a Parcel after the parent's
 * data.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class AuthorityUrlResponse extends BaseResponse {
    private String url;

    public AuthorityUrlResponse() {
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
        // writeString accepts null, and readString in the Parcel constructor then returns null, so
        // an unset url survives the round trip.
        dest.writeString(this.url);
    }

    protected AuthorityUrlResponse(Parcel in) {
        super(in);
        // Must stay after super(in) to match the order in writeToParcel.
        this.url = in.readString();
    }

    public static final Creator<AuthorityUrlResponse> CREATOR = new Creator<AuthorityUrlResponse>() {
        @Override
        public AuthorityUrlResponse createFromParcel(Parcel source) {
            return new AuthorityUrlResponse(source);
        }

        @Override
        public AuthorityUrlResponse[] newArray(int size) {
            return new AuthorityUrlResponse[size];
        }
    };
}
