/*
 * Extends BaseResponse with one pushUrl string. It writes the parent's fields and then pushUrl,
 * and reads them in that same order through CREATOR.
 */
package com.solmelio.gansu.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class CreateLiveResponse extends BaseResponse {
    private String pushUrl;

    public CreateLiveResponse() {
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written last, after the parent, because the constructor can only read it after super(in)
        // has consumed the parent's fields.
        dest.writeString(this.pushUrl);
    }

    protected CreateLiveResponse(Parcel in) {
        super(in);
        // Null if pushUrl was null when written.
        this.pushUrl = in.readString();
    }

    public static final Creator<CreateLiveResponse> CREATOR = new Creator<CreateLiveResponse>() {
        @Override
        public CreateLiveResponse createFromParcel(Parcel source) {
            return new CreateLiveResponse(source);
        }

        @Override
        public CreateLiveResponse[] newArray(int size) {
            return new CreateLiveResponse[size];
        }
    };
}
