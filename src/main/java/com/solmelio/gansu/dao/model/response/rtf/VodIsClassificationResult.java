/*
 * Carries one int flag, isCategory, beside the BaseResponse fields and moves it through a Parcel.
 * The base fields go first through the super calls, then the int, and CREATOR rebuilds the object
 * through the protected constructor.
 */
package com.solmelio.gansu.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class VodIsClassificationResult extends BaseResponse {
    /**
     * Kept as an int rather than a boolean; the code puts no range on it, so any int value
     * survives a parcel round trip unchanged.
     */
    private int isCategory;

    public VodIsClassificationResult() {
    }

    public int getIsCategory() {
        return isCategory;
    }

    public void setIsCategory(int isCategory) {
        this.isCategory = isCategory;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isCategory);
    }

    protected VodIsClassificationResult(Parcel in) {
        super(in);
        this.isCategory = in.readInt();
    }

    public static final Creator<VodIsClassificationResult> CREATOR = new Creator<VodIsClassificationResult>() {
        @Override
        public VodIsClassificationResult createFromParcel(Parcel source) {
            return new VodIsClassificationResult(source);
        }

        @Override
        public VodIsClassificationResult[] newArray(int size) {
            return new VodIsClassificationResult[size];
        }
    };
}
