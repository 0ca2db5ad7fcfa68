/*
 * Holds a longitude and latitude pair as doubles and parcels them with longitude first, then
 * latitude. The two-argument constructor also takes longitude first, so new GcBean(120.1, 30.2)
 * yields lng 120.1 and lat 30.2. Swapping the arguments gives a wrong point without any error.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @ Describe: 经纬度对象
 */
public class GcBean implements Parcelable {

    public double lng;
    public double lat;

    public GcBean() {

    }

    public GcBean(double lng, double lat) {
        this.lng = lng;
        this.lat = lat;
    }

    public GcBean(Parcel in) {
        lng = in.readDouble();
        lat = in.readDouble();
    }

    public static final Creator<GcBean> CREATOR = new Creator<GcBean>() {
        @Override
        public GcBean createFromParcel(Parcel in) {
            return new GcBean(in);
        }

        @Override
        public GcBean[] newArray(int size) {
            return new GcBean[size];
        }
    };

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lng);
        dest.writeDouble(lat);
    }
}
