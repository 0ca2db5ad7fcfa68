/*
 * Holds one string and makes it Parcelable: writeToParcel writes that string, and the Parcel
 * constructor, reached through CREATOR, reads it back, so both sides must keep the same order if
 * fields are added.
 */
package com.solmelio.gansu.dao.model.events;

import android.os.Parcel;
import android.os.Parcelable;

public class RyLoginEvent implements Parcelable {
    private String ryLogin;

    /**
     * The no-argument constructor leaves the string null until setRyLogin is called.
     */
    public RyLoginEvent() {
    }


    public String getRyLogin() {
        return ryLogin;
    }
    public void setRyLogin(String ryLogin) {
        this.ryLogin = ryLogin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ryLogin);
    }

    protected RyLoginEvent(Parcel in) {
        this.ryLogin = in.readString();
    }

    public static final Creator<RyLoginEvent> CREATOR = new Creator<RyLoginEvent>() {
        @Override
        public RyLoginEvent createFromParcel(Parcel source) {
            return new RyLoginEvent(source);
        }

        @Override
        public RyLoginEvent[] newArray(int size) {
            return new RyLoginEvent[size];
        }
    };
}
