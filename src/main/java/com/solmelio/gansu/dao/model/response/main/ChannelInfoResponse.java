/*
 * Adds a single jsonPath string to the inherited response fields and carries it through a Parcel
 * right after the parent's data.
 */
package com.solmelio.gansu.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class ChannelInfoResponse extends BaseResponse {
    private String jsonPath;

    public ChannelInfoResponse() {
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.jsonPath);
    }

    /**
     * Reads the parent's fields first through super(in), matching writeToParcel, and then the
     * path. A path written as null reads back as null.
     */
    protected ChannelInfoResponse(Parcel in) {
        super(in);
        this.jsonPath = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild this type from a Parcel.
     */
    public static final Creator<ChannelInfoResponse> CREATOR = new Creator<ChannelInfoResponse>() {
        @Override
        public ChannelInfoResponse createFromParcel(Parcel source) {
            return new ChannelInfoResponse(source);
        }

        @Override
        public ChannelInfoResponse[] newArray(int size) {
            return new ChannelInfoResponse[size];
        }
    };
}
