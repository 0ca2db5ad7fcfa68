/*
 * Wraps a moderation result in the common response envelope so both can travel through an Android
 * Parcel. The base fields are written first and the nested result after them.
 */
package com.solmelio.gansu.dao.model.response.moderation;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class ModerationResponse extends BaseResponse {

    private ModerationResult result;

    public ModerationResult getResult() {
        return result;
    }

    public void setResult(ModerationResult result) {
        this.result = result;
    }

    public ModerationResponse() {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first because the Parcel constructor calls super(in) before it reads
        // the result, so the two must keep the same order.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.result, flags);
    }

    protected ModerationResponse(Parcel in) {
        super(in);
        // A null result is written by writeParcelable as a null marker and comes back here as
        // null.
        this.result = in.readParcelable(ModerationResult.class.getClassLoader());
    }

    public static final Parcelable.Creator<ModerationResponse> CREATOR = new Parcelable.Creator<ModerationResponse>() {
        @Override
        public ModerationResponse createFromParcel(Parcel source) {
            return new ModerationResponse(source);
        }

        @Override
        public ModerationResponse[] newArray(int size) {
            return new ModerationResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
