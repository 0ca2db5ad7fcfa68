/*
 * Carries the values of a keep-alive request, platform, app, user and device ids plus a time
 * value, so they can be passed through a Parcel. The base class part is written and read first,
 * then the four strings, then the time as a long.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;

public class KeepAliveParams extends UarBaseParams {

    /**
     * 平台ID
     */
    public String platformId;

    /**
     * 应用id
     */
    public String appId;

    /**
     * 用户id
     */
    public String userId;

    /**
     * 设备id
     */
    public String devId;

    /**
     * 当前时间
     */
    public long time;

    public String getPlatformId() {
        return platformId;
    }

    public String getAppId() {
        return appId;
    }

    public String getUserId() {
        return userId;
    }

    public String getDevId() {
        return devId;
    }

    public long getTime() {
        return time;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    /**
     * Nothing fills the time in automatically; a default instance sends 0 until setTime is called.
     */
    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.platformId);
        parcel.writeString(this.appId);
        parcel.writeString(this.userId);
        parcel.writeString(this.devId);
        // time is stored as a full 64-bit value by writeLong and must be read with readLong.
        // Reading it as an int would take only 4 of its 8 bytes and misalign everything after it.
        parcel.writeLong(this.time);
    }

    public KeepAliveParams() {
    }

    public KeepAliveParams(Parcel in) {
        super(in);
        this.platformId = in.readString();
        this.appId = in.readString();
        this.userId = in.readString();
        this.devId = in.readString();
        this.time = in.readLong();
    }

    public static final Creator<KeepAliveParams> CREATOR = new Creator<KeepAliveParams>() {
        @Override
        public KeepAliveParams createFromParcel(Parcel source) {
            return new KeepAliveParams(source);
        }

        @Override
        public KeepAliveParams[] newArray(int size) {
            return new KeepAliveParams[size];
        }
    };
}
