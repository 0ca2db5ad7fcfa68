/*
 * Holds the result of initialising statistics reporting, three strings and a status code, and
 * moves it through an Android Parcel. Unlike the two list responses it does not extend
 * UarBaseResponse. Its status field is therefore its own, and none of the base fields travel with
 * it.
 */
package com.solmelio.module_uar.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * UAR统计初始化
 */

public class StatisticInitResponse implements Parcelable {
    public String userBehaviorReporting;
    public String appId;

    public String platformId;
    public int status;

    /**
     * super() here runs Object's constructor, so all strings start null and status starts at 0.
     */
    public StatisticInitResponse() {
        super();
    }

    /**
     * Reads userBehaviorReporting, appId, platformId and then status, the same order writeToParcel
     * writes them; any change must be made on both sides.
     */
    public StatisticInitResponse(Parcel in) {
        this.userBehaviorReporting = in.readString();
        this.appId = in.readString();
        this.platformId = in.readString();
        this.status = in.readInt();
    }

    public String getAppId() {
        return appId;
    }

    public String getPlatformId() {
        return platformId;
    }

    public int getStatus() {
        return status;
    }

    public String getUserBehaviorReporting() {
        return userBehaviorReporting;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserBehaviorReporting(String userBehaviorReporting) {
        this.userBehaviorReporting = userBehaviorReporting;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userBehaviorReporting);
        dest.writeString(this.appId);
        dest.writeString(this.platformId);
        dest.writeInt(this.status);
    }

    /**
     * Lets the framework rebuild instances from a Parcel through the Parcel constructor, and
     * newArray gives an all-null array.
     */
    public static final Creator<StatisticInitResponse> CREATOR = new Creator<StatisticInitResponse>() {
        @Override
        public StatisticInitResponse createFromParcel(Parcel source) {
            return new StatisticInitResponse(source);
        }

        @Override
        public StatisticInitResponse[] newArray(int size) {
            return new StatisticInitResponse[size];
        }
    };
}
