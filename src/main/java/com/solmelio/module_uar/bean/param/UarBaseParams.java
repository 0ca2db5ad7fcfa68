/*
 * Holds the SDK version, app version and LoginBehavior shared by the parameter classes that extend
 * it, and writes them at the head of each Parcel. Subclasses call super.writeToParcel before
 * writing their own fields and super(in) before reading their own, so this order is the start of
 * every subclass's layout.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.base.util.AppUtils;

public class UarBaseParams implements Parcelable {

    /**
     * This is only a default; the Parcel constructor replaces it with whatever value was written.
     */
    public String sdkVersion = "1.0.5";
    public String appVersion;
    public LoginBehavior context;

    /**
     * Fills appVersion from AppUtils when the object is created; the Parcel constructor skips this
     * and takes the value that was sent.
     */
    public UarBaseParams(){
        this.appVersion = AppUtils.getVersionName(AppUtils.getContext());
    }

    public UarBaseParams(Parcel in) {
        sdkVersion = in.readString();
        appVersion = in.readString();
        // A null context written by writeParcelable reads back as null here.
        context = in.readParcelable(LoginBehavior.class.getClassLoader());
    }

    public static final Creator<UarBaseParams> CREATOR = new Creator<UarBaseParams>() {
        @Override
        public UarBaseParams createFromParcel(Parcel in) {
            return new UarBaseParams(in);
        }

        @Override
        public UarBaseParams[] newArray(int size) {
            return new UarBaseParams[size];
        }
    };

    public String getAppVersion() {
        return appVersion;
    }

    public LoginBehavior getContext() {
        return context;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setContext(LoginBehavior context) {
        this.context = context;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sdkVersion);
        dest.writeString(appVersion);
        dest.writeParcelable(context, flags);
    }

}
