/*
 * Carries four string settings for starting statistics collection and passes them as an Android
 * Parcelable. Unlike the other parameter classes it does not extend UarBaseParams, so no SDK
 * version, app version or LoginBehavior travels with it. The Parcel constructor reads os, time,
 * appSecret and packageName in the order writeToParcel writes them, and both sides must keep that
 * order.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

public class StatisticInitParams implements Parcelable {

    public String os;
    /**
     * time is a String here, not the long used by PushNewsParams, so callers must format it
     * themselves.
     */
    public String time;
    public String appSecret;
    public String packageName;

    public StatisticInitParams() {
    }

    public StatisticInitParams(Parcel in) {
        os = in.readString();
        time = in.readString();
        appSecret = in.readString();
        packageName = in.readString();
    }

    public static final Creator<StatisticInitParams> CREATOR = new Creator<StatisticInitParams>() {
        @Override
        public StatisticInitParams createFromParcel(Parcel in) {
            return new StatisticInitParams(in);
        }

        @Override
        public StatisticInitParams[] newArray(int size) {
            return new StatisticInitParams[size];
        }
    };

    public String getAppSecret() {
        return appSecret;
    }

    public String getOs() {
        return os;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTime() {
        return time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any of the four may be null; writeString and readString carry a null through unchanged.
        dest.writeString(os);
        dest.writeString(time);
        dest.writeString(appSecret);
        dest.writeString(packageName);
    }

}
