/*
 * Holds seven device and network description strings as public fields and makes them Parcelable;
 * the Parcel constructor, reached through CREATOR, and readFromParcel both read the fields back in
 * the order writeToParcel writes them.
 */
package com.solmelio.gansu.dao.model.gsStat;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 设备信息 - 版本，手机型号，网络类型
 */
public class DeviceInfo implements Parcelable {

    /**
     * 板卡型号
     */
    public String deviceType;

    /**
     * 版本
     */
    public String appVersion;

    /**
     * 硬件型号 ios是ios版本号，android是硬件型号
     */
    public String deviceModel;

    /**
     * 网络类型，0（未知），1（wifi），2（2G），3（3G），4（4G）
     */
    public String networkType;

    /**
     * IP地址
     */
    public String IPAddr;

    /**
     * 地址
     */
    public String address;

    /**
     * 所使用的操作系统
     */
    public String operSystem;

    /**
     * Leaves all seven fields null.
     */
    public DeviceInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance instead of creating one, overwriting all seven fields, and must
     * read in the same order as writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.operSystem = source.readString();
        this.deviceType = source.readString();
        this.deviceModel = source.readString();
        this.appVersion = source.readString();
        this.networkType = source.readString();
        this.IPAddr = source.readString();
        this.address = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel order is operSystem, deviceType, deviceModel, appVersion, networkType,
        // IPAddr, address, which differs from the declaration order; any new field must be added
        // at the same position here and in both readers.
        dest.writeString(this.operSystem);
        dest.writeString(this.deviceType);
        dest.writeString(this.deviceModel);
        dest.writeString(this.appVersion);
        dest.writeString(this.networkType);
        dest.writeString(this.IPAddr);
        dest.writeString(this.address);
    }

    protected DeviceInfo(Parcel in) {
        this.operSystem = in.readString();
        this.deviceType = in.readString();
        this.deviceModel = in.readString();
        this.appVersion = in.readString();
        this.networkType = in.readString();
        this.IPAddr = in.readString();
        this.address = in.readString();

    }

    public static final Parcelable.Creator<DeviceInfo> CREATOR = new Parcelable.Creator<DeviceInfo>() {
        @Override
        public DeviceInfo createFromParcel(Parcel source) {
            return new DeviceInfo(source);
        }

        @Override
        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };
}
