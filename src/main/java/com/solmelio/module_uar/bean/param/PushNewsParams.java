/*
 * Holds the data of one pushed-article event, on top of the version and login fields of
 * UarBaseParams, and passes it between components as an Android Parcelable. writeToParcel sends
 * the base fields first through super.writeToParcel, then this class's eight fields. The Parcel
 * constructor reads them back in the same order after super(in). A Parcel stores values without
 * names, so both lists must keep the same order and types, or every field after a mismatch is read
 * wrong. CREATOR is the hook Android calls to rebuild an instance from a Parcel.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;

public class PushNewsParams extends UarBaseParams{

    public String platformId; // 平台ID
    public String appId; // 应用ID
    public String userId;// 用户编号
    public String devId;//设备编号
    public String contentId;//推送文章ID
    public String title;//标题
    /* 登录类型 */
    public int loginType;
    /* 登录中*/
    public final static int LAUNCHING = 1;
    /* 已登录*/
    public final static int LAUNCHED = 2;
    public long time; // 操作时间


    public PushNewsParams() {

    }

    /**
     * CREATOR calls this; super(in) must run first because the base fields sit at the front of the
     * Parcel.
     */
    public PushNewsParams(Parcel in) {
        super(in);
        platformId = in.readString();
        appId = in.readString();
        userId = in.readString();
        devId = in.readString();
        contentId = in.readString();
        title = in.readString();
        loginType = in.readInt();
        time = in.readLong();
    }

    public static final Creator<PushNewsParams> CREATOR = new Creator<PushNewsParams>() {
        @Override
        public PushNewsParams createFromParcel(Parcel in) {
            return new PushNewsParams(in);
        }

        @Override
        public PushNewsParams[] newArray(int size) {
            return new PushNewsParams[size];
        }
    };

    public String getAppId() {
        return appId;
    }

    public String getContentId() {
        return contentId;
    }

    public String getDevId() {
        return devId;
    }

    public int getLoginType() {
        return loginType;
    }

    public String getPlatformId() {
        return platformId;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(platformId);
        dest.writeString(appId);
        dest.writeString(userId);
        dest.writeString(devId);
        dest.writeString(contentId);
        dest.writeString(title);
        dest.writeInt(loginType);
        dest.writeLong(time);

    }


}
