/*
 * Adds no fields to BaseResponse; its write and read only delegate to the base, so the parcel
 * holds exactly the base data.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class IsNeedMergeResult extends BaseResponse {

    public IsNeedMergeResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected IsNeedMergeResult(Parcel in) {
        super(in);
    }

    /**
     * CREATOR builds an IsNeedMergeResult, so an object read back from a parcel keeps this type
     * rather than the base type.
     */
    public static final Creator<IsNeedMergeResult> CREATOR = new Creator<IsNeedMergeResult>() {
        @Override
        public IsNeedMergeResult createFromParcel(Parcel source) {
            return new IsNeedMergeResult(source);
        }

        @Override
        public IsNeedMergeResult[] newArray(int size) {
            return new IsNeedMergeResult[size];
        }
    };
}
