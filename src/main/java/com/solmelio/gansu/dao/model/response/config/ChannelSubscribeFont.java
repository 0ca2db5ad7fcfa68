/*
 * Carries two strings for a channel subscription screen, an edit button value and a tab name font
 * value, and parcels them as editBtn then tabNameFont.
 */
package com.solmelio.gansu.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

public class ChannelSubscribeFont implements Parcelable {
    private String editBtn;
    private String tabNameFont;

    public ChannelSubscribeFont() {
    }

    public String getEditBtn() {
        return editBtn;
    }

    public void setEditBtn(String editBtn) {
        this.editBtn = editBtn;
    }

    public String getTabNameFont() {
        return tabNameFont;
    }

    public void setTabNameFont(String tabNameFont) {
        this.tabNameFont = tabNameFont;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.editBtn);
        dest.writeString(this.tabNameFont);
    }

    /**
     * Reads editBtn first and tabNameFont second, matching writeToParcel, and reversing either
     * side would swap the two values without any error.
     */
    protected ChannelSubscribeFont(Parcel in) {
        this.editBtn = in.readString();
        this.tabNameFont = in.readString();
    }

    /**
     * Rebuilds instances through the Parcel constructor, and either string comes back null if it
     * was null when written.
     */
    public static final Creator<ChannelSubscribeFont> CREATOR = new Creator<ChannelSubscribeFont>() {
        @Override
        public ChannelSubscribeFont createFromParcel(Parcel source) {
            return new ChannelSubscribeFont(source);
        }

        @Override
        public ChannelSubscribeFont[] newArray(int size) {
            return new ChannelSubscribeFont[size];
        }
    };
}
