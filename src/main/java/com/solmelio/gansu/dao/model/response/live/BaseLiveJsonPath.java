/*
 * Extends BaseResponse without fields of its own: parcelling writes and reads only the base class
 * part, and CREATOR rebuilds an object of this type from it.
 */
package com.solmelio.gansu.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class BaseLiveJsonPath extends BaseResponse {

    public BaseLiveJsonPath() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Passes the Parcel straight to the base constructor, matching writeToParcel, which adds
     * nothing after super.
     */
    protected BaseLiveJsonPath(Parcel in) {
        super(in);
    }

    public static final Creator<BaseLiveJsonPath> CREATOR = new Creator<BaseLiveJsonPath>() {
        @Override
        public BaseLiveJsonPath createFromParcel(Parcel source) {
            return new BaseLiveJsonPath(source);
        }

        @Override
        public BaseLiveJsonPath[] newArray(int size) {
            return new BaseLiveJsonPath[size];
        }
    };
}
