/*
 * Adds no fields to its list-parameter base, so its request map comes unchanged from the inherited
 * getMap and its parcel holds only the base data.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

/**
 * Request parameters of getCollectList.
 */
public class CollectListParams extends BaseListParam {

    public CollectListParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected CollectListParams(Parcel in) {
        super(in);
    }

    /**
     * Android rebuilds instances through this public static field, found by name; createFromParcel
     * leaves all reading to the base parcel constructor.
     */
    public static final Parcelable.Creator<CollectListParams> CREATOR = new Parcelable.Creator<CollectListParams>() {
        @Override
        public CollectListParams createFromParcel(Parcel source) {
            return new CollectListParams(source);
        }

        @Override
        public CollectListParams[] newArray(int size) {
            return new CollectListParams[size];
        }
    };
}
