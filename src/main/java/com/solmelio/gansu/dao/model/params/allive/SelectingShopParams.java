/*
 * Carries the base parameters for selecting a shop and lets them travel as a Parcelable; it adds
 * no fields, so serialization belongs to BaseParam alone.
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of selectShop (mpapi/api/liveShop/selectingShop).
 */
public class SelectingShopParams extends BaseParam {

    public SelectingShopParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added later goes after this call.
        super.writeToParcel(dest, flags);
    }

    protected SelectingShopParams(Parcel in) {
        // Must read in the same order the base wrote.
        super(in);
    }

    /**
     * Required by Android to unparcel this type.
     */
    public static final Parcelable.Creator<SelectingShopParams> CREATOR = new Parcelable.Creator<SelectingShopParams>() {
        @Override
        public SelectingShopParams createFromParcel(Parcel source) {
            return new SelectingShopParams(source);
        }

        @Override
        public SelectingShopParams[] newArray(int size) {
            return new SelectingShopParams[size];
        }
    };
}
