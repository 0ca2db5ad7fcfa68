/*
 * Adds no request fields, so the request and its Parcel form hold only BaseParam's state, and each
 * override simply defers to the superclass.
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of getSubscribeMedia (mpapi/api/mp/showlive/getSubscribeMedia).
 */
public class SubscribeMediaParams extends BaseParam {

    public SubscribeMediaParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected SubscribeMediaParams(Parcel in) {
        super(in);
    }

    /**
     * Android finds this CREATOR by name when unparceling; newArray returns an array of nulls of
     * the requested size for typed array reads.
     */
    public static final Parcelable.Creator<SubscribeMediaParams> CREATOR = new Parcelable.Creator<SubscribeMediaParams>() {
        @Override
        public SubscribeMediaParams createFromParcel(Parcel source) {
            return new SubscribeMediaParams(source);
        }

        @Override
        public SubscribeMediaParams[] newArray(int size) {
            return new SubscribeMediaParams[size];
        }
    };
}
