/*
 * Carries an id string and a url string next to the BaseResponse fields and moves them through an
 * Android Parcel. Values are written as parent data, id, then url, and read back in that exact
 * order, so the two strings can't be reordered in one method without the other.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class GetMissiveUrlResponse extends BaseResponse {
    private String id;
    private String url;

    public GetMissiveUrlResponse() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
        // A null id or url is written as a null string and reads back as null.
        dest.writeString(this.id);
        dest.writeString(this.url);
    }

    protected GetMissiveUrlResponse(Parcel in) {
        super(in);
        this.id = in.readString();
        this.url = in.readString();
    }

    public static final Creator<GetMissiveUrlResponse> CREATOR = new Creator<GetMissiveUrlResponse>() {
        @Override
        public GetMissiveUrlResponse createFromParcel(Parcel source) {
            return new GetMissiveUrlResponse(source);
        }

        @Override
        public GetMissiveUrlResponse[] newArray(int size) {
            return new GetMissiveUrlResponse[size];
        }
    };
}
