/*
 * Holds seven color strings for a channel navigation bar and its sub-channels, filled through
 * setters and passed between Android components as a Parcelable. writeToParcel flattens the fields
 * in a fixed order, and the protected Parcel constructor, reached through CREATOR, reads them back
 * in that same order.
 */
package com.solmelio.gansu.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

public class ChannelNavFont implements Parcelable {
    /**
     * Every field is a nullable String, and each value is kept exactly as set, with no parsing or
     * check of the color format.
     */
    private String defaultColor;
    private String activeColor;
    private String underLineColor;
    private String subChannelDefaultColor;
    private String subChannelActiveColor;
    private String subChannelDefaultBgColor;
    private String subChannelActiveBgColor;

    public ChannelNavFont() {
    }

    public String getDefaultColor() {
        return defaultColor;
    }

    public void setDefaultColor(String defaultColor) {
        this.defaultColor = defaultColor;
    }

    public String getActiveColor() {
        return activeColor;
    }

    public void setActiveColor(String activeColor) {
        this.activeColor = activeColor;
    }

    public String getUnderLineColor() {
        return underLineColor;
    }

    public void setUnderLineColor(String underLineColor) {
        this.underLineColor = underLineColor;
    }

    public String getSubChannelDefaultColor() {
        return subChannelDefaultColor;
    }

    public void setSubChannelDefaultColor(String subChannelDefaultColor) {
        this.subChannelDefaultColor = subChannelDefaultColor;
    }

    public String getSubChannelActiveColor() {
        return subChannelActiveColor;
    }

    public void setSubChannelActiveColor(String subChannelActiveColor) {
        this.subChannelActiveColor = subChannelActiveColor;
    }

    public String getSubChannelDefaultBgColor() {
        return subChannelDefaultBgColor;
    }

    public void setSubChannelDefaultBgColor(String subChannelDefaultBgColor) {
        this.subChannelDefaultBgColor = subChannelDefaultBgColor;
    }

    public String getSubChannelActiveBgColor() {
        return subChannelActiveBgColor;
    }

    public void setSubChannelActiveBgColor(String subChannelActiveBgColor) {
        this.subChannelActiveBgColor = subChannelActiveBgColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, so unset colors survive the round trip as null rather
        // than becoming empty strings.
        dest.writeString(this.defaultColor);
        dest.writeString(this.activeColor);
        dest.writeString(this.underLineColor);
        dest.writeString(this.subChannelDefaultColor);
        dest.writeString(this.subChannelActiveColor);
        dest.writeString(this.subChannelDefaultBgColor);
        dest.writeString(this.subChannelActiveBgColor);
    }

    /**
     * Must read the seven strings in the order writeToParcel wrote them, because Parcel values are
     * positional: swapping activeColor and underLineColor here would give each field the other's
     * value without any error.
     */
    protected ChannelNavFont(Parcel in) {
        this.defaultColor = in.readString();
        this.activeColor = in.readString();
        this.underLineColor = in.readString();
        this.subChannelDefaultColor = in.readString();
        this.subChannelActiveColor = in.readString();
        this.subChannelDefaultBgColor = in.readString();
        this.subChannelActiveBgColor = in.readString();
    }

    /**
     * Android looks up this public static final field by the exact name CREATOR to rebuild
     * instances, and newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<ChannelNavFont> CREATOR = new Creator<ChannelNavFont>() {
        @Override
        public ChannelNavFont createFromParcel(Parcel source) {
            return new ChannelNavFont(source);
        }

        @Override
        public ChannelNavFont[] newArray(int size) {
            return new ChannelNavFont[size];
        }
    };
}
