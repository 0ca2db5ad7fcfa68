/*
 * Bundles a user id, a token, a room id and an app id as a Parcelable so they can be passed
 * between Android components. writeToParcel and the Parcel constructor both use the order userId,
 * token, roomId, appId, and CREATOR builds instances through that constructor. The no-argument
 * constructor leaves all four null until the setters are called.
 */
package com.solmelio.gansu.dao.model.others;

import android.os.Parcel;
import android.os.Parcelable;

public class AutherBean implements Parcelable {

    private String userId;
    private String token;
    private String roomId;
    private String appId;

    public AutherBean() {
    }

    public String getAppId() {
        return appId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keep this order identical to the Parcel constructor; because all four values are strings,
     * swapping two writes silently swaps the two values on read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.token);
        dest.writeString(this.roomId);
        dest.writeString(this.appId);
    }

    protected AutherBean(Parcel in) {
        this.userId = in.readString();
        this.token = in.readString();
        this.roomId = in.readString();
        this.appId = in.readString();
    }

    public static final Parcelable.Creator<AutherBean> CREATOR = new Parcelable.Creator<AutherBean>() {
        @Override
        public AutherBean createFromParcel(Parcel source) {
            return new AutherBean(source);
        }

        @Override
        public AutherBean[] newArray(int size) {
            return new AutherBean[size];
        }
    };
}
