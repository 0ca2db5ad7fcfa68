/*
 * Holds details of a login event, a time string, a street name, an IP address and two nested
 * Parcelable objects, for passing through a Parcel. Unlike the request classes it has no base
 * class part. writeToParcel starts directly with time, and the Parcel constructor reads the five
 * values in the same order.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginBehavior implements Parcelable {

    public String time;
    public GcBean gc;
    public String streetName;
    public String ip;
    public DevInfoBean devInfo;

    public DevInfoBean getDevInfo() {
        return devInfo;
    }

    public GcBean getGc() {
        return gc;
    }

    public String getIp() {
        return ip;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getTime() {
        return time;
    }

    public void setDevInfo(DevInfoBean devInfo) {
        this.devInfo = devInfo;
    }

    public void setGc(GcBean gc) {
        this.gc = gc;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(time);
        // writeParcelable stores the object's class name before its contents, so a null value is
        // allowed and readParcelable reads it back as null.
        parcel.writeParcelable(gc, flags);
        parcel.writeString(streetName);
        parcel.writeString(ip);
        parcel.writeParcelable(devInfo, flags);
    }

    public LoginBehavior() {
    }

    public LoginBehavior(Parcel in) {
        this.time = in.readString();
        this.gc = in.readParcelable(GcBean.class.getClassLoader());
        this.streetName = in.readString();
        this.ip = in.readString();
        // Each nested object is read with its own class's loader so that its CREATOR can be found
        // by name.
        this.devInfo = in.readParcelable(DevInfoBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<LoginBehavior> CREATOR = new Parcelable.Creator<LoginBehavior>() {
        @Override
        public LoginBehavior createFromParcel(Parcel source) {
            return new LoginBehavior(source);
        }

        @Override
        public LoginBehavior[] newArray(int size) {
            return new LoginBehavior[size];
        }
    };
}
