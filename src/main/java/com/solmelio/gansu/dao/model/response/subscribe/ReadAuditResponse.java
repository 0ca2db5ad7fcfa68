/*
 * Response with no fields of its own: it adds nothing to the base response beyond being rebuilt
 * from a Parcel through its own CREATOR.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class ReadAuditResponse extends BaseResponse {

    public ReadAuditResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the superclass's data is written, so super(in) in the Parcel constructor consumes
        // the whole payload.
        super.writeToParcel(dest, flags);
    }

    protected ReadAuditResponse(Parcel in) {
        super(in);
    }

    public static final Creator<ReadAuditResponse> CREATOR = new Creator<ReadAuditResponse>() {
        @Override
        public ReadAuditResponse createFromParcel(Parcel source) {
            return new ReadAuditResponse(source);
        }

        @Override
        public ReadAuditResponse[] newArray(int size) {
            return new ReadAuditResponse[size];
        }
    };
}
