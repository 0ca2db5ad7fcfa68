/*
 * A response wrapper that holds one AppTheme object in the field json and parcels it after the
 * BaseResponse fields.
 */
package com.solmelio.gansu.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class AppConfigBean extends BaseResponse {
    private AppTheme json;

    public AppConfigBean() {
    }

    public AppTheme getJson() {
        return json;
    }

    public void setJson(AppTheme json) {
        this.json = json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The nested object is written with its class name first, and a null value is kept and
        // restored as null.
        dest.writeParcelable(this.json, flags);
    }

    protected AppConfigBean(Parcel in) {
        super(in);
        // This is read right after super(in) to mirror the write order. AppTheme's class loader
        // resolves the stored class name.
        this.json = in.readParcelable(AppTheme.class.getClassLoader());
    }

    public static final Creator<AppConfigBean> CREATOR = new Creator<AppConfigBean>() {
        @Override
        public AppConfigBean createFromParcel(Parcel source) {
            return new AppConfigBean(source);
        }

        @Override
        public AppConfigBean[] newArray(int size) {
            return new AppConfigBean[size];
        }
    };
}
