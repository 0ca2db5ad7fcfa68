/*
 * Carries a response that adds no fields beyond BaseResponse. writeToParcel and the Parcel
 * constructor only call the superclass, so the parceled layout is the base layout. CREATOR exists
 * so that unparceling yields an InvitationResponse instance.
 */
package com.solmelio.gansu.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class InvitationResponse extends BaseResponse {

    public InvitationResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected InvitationResponse(Parcel in) {
        super(in);
    }

    public static final Creator<InvitationResponse> CREATOR = new Creator<InvitationResponse>() {
        @Override
        public InvitationResponse createFromParcel(Parcel source) {
            return new InvitationResponse(source);
        }

        @Override
        public InvitationResponse[] newArray(int size) {
            return new InvitationResponse[size];
        }
    };
}
