/*
 * Adds no fields to BaseResponse, so parcelling is left entirely to the parent. CREATOR rebuilds
 * an AlLiveUserSigBean rather than a plain BaseResponse.
 */
package com.solmelio.gansu.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class AlLiveUserSigBean extends BaseResponse {

    public AlLiveUserSigBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A field added to this class must be written after this call and read after super(in) to
        // keep the parent's values aligned.
        super.writeToParcel(dest, flags);
    }

    protected AlLiveUserSigBean(Parcel in) {
        super(in);
    }

    public static final Creator<AlLiveUserSigBean> CREATOR = new Creator<AlLiveUserSigBean>() {
        @Override
        public AlLiveUserSigBean createFromParcel(Parcel source) {
            return new AlLiveUserSigBean(source);
        }

        @Override
        public AlLiveUserSigBean[] newArray(int size) {
            return new AlLiveUserSigBean[size];
        }
    };
}
