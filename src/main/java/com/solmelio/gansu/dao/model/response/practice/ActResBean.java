/*
 * Adds no fields to BaseResponse. Writing and reading a Parcel only delegate to the base class, so
 * a round trip carries just the base data.
 */
package com.solmelio.gansu.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class ActResBean extends BaseResponse {

    public ActResBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected ActResBean(Parcel in) {
        // Fields declared in this class would have to be read after this call, to match
        // writeToParcel's base-first order.
        super(in);
    }

    public static final Creator<ActResBean> CREATOR = new Creator<ActResBean>() {
        @Override
        public ActResBean createFromParcel(Parcel source) {
            return new ActResBean(source);
        }

        @Override
        public ActResBean[] newArray(int size) {
            return new ActResBean[size];
        }
    };
}
