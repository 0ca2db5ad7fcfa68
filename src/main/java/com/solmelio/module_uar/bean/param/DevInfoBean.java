/*
 * Collects device and environment details as strings for parcelling: user agent type and string, a
 * raw device id, OS name and version, network type, carrier, app version, phone vendor and device
 * model. All ten fields are written and read in one fixed order, so the Parcel constructor and
 * writeToParcel together act as a single format definition. Fields stay null until set and are
 * carried as null.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @ Describe: devInfo相关的属性
 */
public class DevInfoBean implements Parcelable {

    public String uaType;  //设备类型
    public String userAgent;
    public String rawId; //设备ID
    public String osName; //操作系统
    public String osVersion; //操作系统版本
    public String netType;  //网络类型
    public String carrier; //运营商
    public String appVer;    //App版本
    public String phoneVendor; //手机制造商
    public String deviceModel;

    public DevInfoBean() {

    }

    /**
     * The ten reads mirror the writes one for one. Because all are Strings, a swapped pair such as
     * osName and osVersion would not throw but would silently exchange the two values.
     */
    public DevInfoBean(Parcel in) {
        uaType = in.readString();
        userAgent = in.readString();
        rawId = in.readString();
        osName = in.readString();
        osVersion = in.readString();
        netType = in.readString();
        carrier = in.readString();
        appVer = in.readString();
        phoneVendor = in.readString();
        deviceModel = in.readString();
    }

    /**
     * The framework finds this CREATOR by name through reflection when unparcelling, so it must
     * stay public static final and keep the name CREATOR.
     */
    public static final Creator<DevInfoBean> CREATOR = new Creator<DevInfoBean>() {
        @Override
        public DevInfoBean createFromParcel(Parcel in) {
            return new DevInfoBean(in);
        }

        @Override
        public DevInfoBean[] newArray(int size) {
            return new DevInfoBean[size];
        }
    };

    public String getAppVer() {
        return appVer;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getNetType() {
        return netType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getOsName() {
        return osName;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getPhoneVendor() {
        return phoneVendor;
    }

    public String getRawId() {
        return rawId;
    }

    public String getUaType() {
        return uaType;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public void setOsName(String osName) {
        this.osName = osName;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPhoneVendor(String phoneVendor) {
        this.phoneVendor = phoneVendor;
    }

    public void setRawId(String rawId) {
        this.rawId = rawId;
    }

    public void setUaType(String uaType) {
        this.uaType = uaType;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    /**
     * A new field must be written here and read at the same position in the constructor. Inserting
     * it in the middle of only one side shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uaType);
        dest.writeString(userAgent);
        dest.writeString(rawId);
        dest.writeString(osName);
        dest.writeString(osVersion);
        dest.writeString(netType);
        dest.writeString(carrier);
        dest.writeString(appVer);
        dest.writeString(phoneVendor);
        dest.writeString(deviceModel);
    }
}
