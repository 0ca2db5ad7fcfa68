/*
 * Holds the styling values of a top navigation bar: an int background type plus color strings for
 * the background, title, tabs, underline and search box. writeToParcel writes the int first and
 * then the eight strings, and the protected constructor reads them in the same sequence, so both
 * sides share one fixed layout. navBgColorType, navBgColor and navBgColorTarget are stored
 * independently, and nothing checks them against each other.
 */
package com.solmelio.gansu.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

public class TopNavFont implements Parcelable {
    /**
     * Primitive int, so it reads 0 when unset, while every other field is a String that stays null
     * until set.
     */
    private int navBgColorType;
    private String navBgColor;
    private String navBgColorTarget;
    private String titleColor;
    private String defaultColor;
    private String activeColor;
    private String underLineColor;
    private String searchBgColor;
    private String searchFontColor;

    public TopNavFont() {
    }

    public int getNavBgColorType() {
        return navBgColorType;
    }

    public void setNavBgColorType(int navBgColorType) {
        this.navBgColorType = navBgColorType;
    }

    public String getNavBgColor() {
        return navBgColor;
    }

    public void setNavBgColor(String navBgColor) {
        this.navBgColor = navBgColor;
    }

    public String getNavBgColorTarget() {
        return navBgColorTarget;
    }

    public void setNavBgColorTarget(String navBgColorTarget) {
        this.navBgColorTarget = navBgColorTarget;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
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

    public String getSearchBgColor() {
        return searchBgColor;
    }

    public void setSearchBgColor(String searchBgColor) {
        this.searchBgColor = searchBgColor;
    }

    public String getSearchFontColor() {
        return searchFontColor;
    }

    public void setSearchFontColor(String searchFontColor) {
        this.searchFontColor = searchFontColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int must be written before any string because the constructor calls readInt first.
        // Moving navBgColorType after navBgColor on this side only would make the constructor read
        // part of the string's encoding as the type and shift every later field.
        dest.writeInt(this.navBgColorType);
        dest.writeString(this.navBgColor);
        dest.writeString(this.navBgColorTarget);
        dest.writeString(this.titleColor);
        dest.writeString(this.defaultColor);
        dest.writeString(this.activeColor);
        dest.writeString(this.underLineColor);
        dest.writeString(this.searchBgColor);
        dest.writeString(this.searchFontColor);
    }

    /**
     * Reads one int and eight strings, nine values in all, matching writeToParcel position by
     * position.
     */
    protected TopNavFont(Parcel in) {
        this.navBgColorType = in.readInt();
        this.navBgColor = in.readString();
        this.navBgColorTarget = in.readString();
        this.titleColor = in.readString();
        this.defaultColor = in.readString();
        this.activeColor = in.readString();
        this.underLineColor = in.readString();
        this.searchBgColor = in.readString();
        this.searchFontColor = in.readString();
    }

    /**
     * Recreates instances through the Parcel constructor when Android unparcels this type.
     */
    public static final Creator<TopNavFont> CREATOR = new Creator<TopNavFont>() {
        @Override
        public TopNavFont createFromParcel(Parcel source) {
            return new TopNavFont(source);
        }

        @Override
        public TopNavFont[] newArray(int size) {
            return new TopNavFont[size];
        }
    };
}
