/*
 * Extends BaseResponse with a single String id and carries it across a Parcel after the superclass
 * fields.
 */
package com.solmelio.gansu.dao.model.response.alrecord;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class CreatPaipaiResponse extends BaseResponse {
    private String id;

    public CreatPaipaiResponse() {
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
        // Written after the superclass data; a null id is stored and read back as null.
        dest.writeString(this.id);
    }

    protected CreatPaipaiResponse(Parcel in) {
        super(in);
        // super(in) must run first so that this read starts where the id was written.
        this.id = in.readString();
    }

    public static final Creator<CreatPaipaiResponse> CREATOR = new Creator<CreatPaipaiResponse>() {
        @Override
        public CreatPaipaiResponse createFromParcel(Parcel source) {
            return new CreatPaipaiResponse(source);
        }

        @Override
        public CreatPaipaiResponse[] newArray(int size) {
            return new CreatPaipaiResponse[size];
        }
    };
}
