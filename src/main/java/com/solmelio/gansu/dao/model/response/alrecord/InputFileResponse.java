/*
 * Adds one String id to BaseResponse and parcels it directly after the superclass fields.
 */
package com.solmelio.gansu.dao.model.response.alrecord;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class InputFileResponse extends BaseResponse {
    private String id;

    public InputFileResponse() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The id follows the base data, so readers must consume the superclass part before it.
        dest.writeString(this.id);
    }

    protected InputFileResponse(Parcel in) {
        super(in);
        // Reads the id after super(in); a null written above comes back as null here.
        this.id = in.readString();
    }

    public static final Creator<InputFileResponse> CREATOR = new Creator<InputFileResponse>() {
        @Override
        public InputFileResponse createFromParcel(Parcel source) {
            return new InputFileResponse(source);
        }

        @Override
        public InputFileResponse[] newArray(int size) {
            return new InputFileResponse[size];
        }
    };
}
