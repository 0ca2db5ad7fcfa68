/*
 * Carries one user-profile update on top of the UarBaseParams fields and passes it as an Android
 * Parcelable: an action type, IDs, a DetailBean and three third-party authorisation strings.
 * writeToParcel writes the base fields first, then these nine fields. The Parcel constructor reads
 * them back after super(in) in the same order; both must stay in step because a Parcel keeps no
 * field names. CREATOR builds instances of this class rather than of the base class.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;

public class UpdateUserInfo extends UarBaseParams{

    public String actType; // 操作类型
    public String platformId; // 平台ID
    public String appId; // 应用ID
    public String userId;// 用户编号
    public String devId;//设备编号
    /**
     * detail is nested as its own Parcelable; it may be null, and readParcelable returns a null
     * that was written as null.
     */
    public DetailBean detail;//操作详情
    public String wechatMeta;//微信授权基本信息
    public String nqqMeta;//QQ授权基本信息
    public String weiboMeta;//微博授权基本信息

    public UpdateUserInfo() {
    }

    public UpdateUserInfo(Parcel in) {
        super(in);
        actType = in.readString();
        platformId = in.readString();
        appId = in.readString();
        userId = in.readString();
        devId = in.readString();
        // DetailBean's class loader is passed so the nested object can be rebuilt; its bytes sit
        // between devId and wechatMeta and must stay there on both sides.
        detail = in.readParcelable(DetailBean.class.getClassLoader());
        wechatMeta = in.readString();
        nqqMeta = in.readString();
        weiboMeta = in.readString();
    }

    public static final Creator<UpdateUserInfo> CREATOR = new Creator<UpdateUserInfo>() {
        @Override
        public UpdateUserInfo createFromParcel(Parcel in) {
            return new UpdateUserInfo(in);
        }

        @Override
        public UpdateUserInfo[] newArray(int size) {
            return new UpdateUserInfo[size];
        }
    };

    public String getActType() {
        return actType;
    }

    public String getAppId() {
        return appId;
    }

    public DetailBean getDetail() {
        return detail;
    }

    public String getDevId() {
        return devId;
    }

    public String getNqqMeta() {
        return nqqMeta;
    }

    public String getPlatformId() {
        return platformId;
    }

    public String getUserId() {
        return userId;
    }

    public String getWechatMeta() {
        return wechatMeta;
    }

    public String getWeiboMeta() {
        return weiboMeta;
    }

    public void setActType(String actType) {
        this.actType = actType;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setNqqMeta(String nqqMeta) {
        this.nqqMeta = nqqMeta;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWechatMeta(String wechatMeta) {
        this.wechatMeta = wechatMeta;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first to match super(in) in the Parcel constructor; a new field added
        // here needs its read added at the same place there.
        super.writeToParcel(dest, flags);
        dest.writeString(actType);
        dest.writeString(platformId);
        dest.writeString(appId);
        dest.writeString(userId);
        dest.writeString(devId);
        dest.writeParcelable(detail, flags);
        dest.writeString(wechatMeta);
        dest.writeString(nqqMeta);
        dest.writeString(weiboMeta);
    }

    public void setWeiboMeta(String weiboMeta) {
        this.weiboMeta = weiboMeta;
    }
}
