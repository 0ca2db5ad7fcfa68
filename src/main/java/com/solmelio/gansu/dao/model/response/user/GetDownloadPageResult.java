/*
 * Extends BaseResponse with a url and an inviteCount, both kept as strings. It parcels them after
 * the base fields so the Parcel constructor can read them back in the same order.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class GetDownloadPageResult extends BaseResponse {

    private String url;
    /**
     * inviteCount is stored as a String, not a number, and nothing here parses it, so callers must
     * convert it before doing arithmetic.
     */
    private String inviteCount;

    public String getInviteCount() {
        return inviteCount;
    }

    public String getUrl() {
        return url;
    }

    public void setInviteCount(String inviteCount) {
        this.inviteCount = inviteCount;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // url is written before inviteCount and the constructor reads them in that order; either
        // one may be null.
        dest.writeString(this.url);
        dest.writeString(this.inviteCount);
    }

    public GetDownloadPageResult() {
    }

    protected GetDownloadPageResult(Parcel in) {
        super(in);
        this.url = in.readString();
        this.inviteCount = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetDownloadPageResult> CREATOR = new Parcelable.Creator<GetDownloadPageResult>() {
        @Override
        public GetDownloadPageResult createFromParcel(Parcel source) {
            return new GetDownloadPageResult(source);
        }

        @Override
        public GetDownloadPageResult[] newArray(int size) {
            return new GetDownloadPageResult[size];
        }
    };
}
