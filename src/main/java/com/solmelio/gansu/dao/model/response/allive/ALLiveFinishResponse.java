/*
 * Adds no fields of its own to CommonResponse, so its Parcel form is exactly the parent's. Its
 * CREATOR exists so that unparcelling rebuilds an ALLiveFinishResponse and not the parent type.
 */
package com.solmelio.gansu.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.CommonResponse;

public class ALLiveFinishResponse extends CommonResponse {

    public ALLiveFinishResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the parent writes here; a field added to this class must be written after this call
        // and read after super(in).
        super.writeToParcel(dest, flags);
    }

    protected ALLiveFinishResponse(Parcel in) {
        super(in);
    }

    public static final Creator<ALLiveFinishResponse> CREATOR = new Creator<ALLiveFinishResponse>() {
        @Override
        public ALLiveFinishResponse createFromParcel(Parcel source) {
            return new ALLiveFinishResponse(source);
        }

        @Override
        public ALLiveFinishResponse[] newArray(int size) {
            return new ALLiveFinishResponse[size];
        }
    };
}
