/*
 * Gathers the app and device facts for a first-time report on top of the UarBaseParams fields:
 * platform and app ids, app name and version, device id, OS name, market, phone vendor and
 * collection time. Parcelling handles the base class first in both directions, then nine strings
 * of its own in one fixed order. collectTime is held as a String, so this class puts no format on
 * it and whoever sets it decides the layout.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @ Describe: 首次上报app信息数据模型
 */
public class FristUpLoadInfoParams extends UarBaseParams {

    public String platformId; //门户部门ID
    public String appId; //应用id
    public String appName; //应用名称
    public String version; //应用版本
    public String devId;
    public String osName;
    public String market;
    public String phoneVendor;
    public String collectTime;


    public FristUpLoadInfoParams() {
    }



    /**
     * super(in) consumes the base fields before the own fields start. Calling it later, or reading
     * fields in a different order from writeToParcel, misreads everything after the first
     * mismatch.
     */
    public FristUpLoadInfoParams(Parcel in) {
        super(in);
        platformId = in.readString();
        appId = in.readString();
        appName = in.readString();
        version = in.readString();
        devId = in.readString();
        osName = in.readString();
        market = in.readString();
        phoneVendor = in.readString();
        collectTime = in.readString();
    }

    public static final Parcelable.Creator<FristUpLoadInfoParams> CREATOR = new Parcelable.Creator<FristUpLoadInfoParams>() {
        @Override
        public FristUpLoadInfoParams createFromParcel(Parcel in) {
            return new FristUpLoadInfoParams(in);
        }

        @Override
        public FristUpLoadInfoParams[] newArray(int size) {
            return new FristUpLoadInfoParams[size];
        }
    };

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getCollectTime() {
        return collectTime;
    }

    public String getDevId() {
        return devId;
    }

    public String getMarket() {
        return market;
    }

    public String getOsName() {
        return osName;
    }

    public String getPhoneVendor() {
        return phoneVendor;
    }

    public String getPlatformId() {
        return platformId;
    }

    public String getVersion() {
        return version;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setOsName(String osName) {
        this.osName = osName;
    }

    public void setPhoneVendor(String phoneVendor) {
        this.phoneVendor = phoneVendor;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must match the Parcel constructor: platformId, appId, appName, version, devId,
     * osName, market, phoneVendor, collectTime.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(platformId);
        dest.writeString(appId);
        dest.writeString(appName);
        dest.writeString(version);
        dest.writeString(devId);
        dest.writeString(osName);
        dest.writeString(market);
        dest.writeString(phoneVendor);
        dest.writeString(collectTime);
    }

}
