/*
 * Keeps seven color strings in three groups: top tabs, list tabs and the active category. Values
 * arrive through setters, writeToParcel flattens them into seven consecutive strings, and the
 * protected constructor restores them through CREATOR.
 */
package com.solmelio.gansu.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

public class WeMediaFont implements Parcelable {
    /**
     * The tab and listTab fields have parallel names but hold separate values, and nothing here
     * copies one group into the other.
     */
    private String tabDefaultColor;
    private String tabActiveColor;
    private String tabUnderLineColor;
    private String listTabDefaultColor;
    private String listTabActiveColor;
    private String listTabUnderLineColor;
    private String categoryActiveColor;

    public WeMediaFont() {
    }

    public String getTabDefaultColor() {
        return tabDefaultColor;
    }

    public void setTabDefaultColor(String tabDefaultColor) {
        this.tabDefaultColor = tabDefaultColor;
    }

    public String getTabActiveColor() {
        return tabActiveColor;
    }

    public void setTabActiveColor(String tabActiveColor) {
        this.tabActiveColor = tabActiveColor;
    }

    public String getTabUnderLineColor() {
        return tabUnderLineColor;
    }

    public void setTabUnderLineColor(String tabUnderLineColor) {
        this.tabUnderLineColor = tabUnderLineColor;
    }

    public String getListTabDefaultColor() {
        return listTabDefaultColor;
    }

    public void setListTabDefaultColor(String listTabDefaultColor) {
        this.listTabDefaultColor = listTabDefaultColor;
    }

    public String getListTabActiveColor() {
        return listTabActiveColor;
    }

    public void setListTabActiveColor(String listTabActiveColor) {
        this.listTabActiveColor = listTabActiveColor;
    }

    public String getListTabUnderLineColor() {
        return listTabUnderLineColor;
    }

    public void setListTabUnderLineColor(String listTabUnderLineColor) {
        this.listTabUnderLineColor = listTabUnderLineColor;
    }

    public String getCategoryActiveColor() {
        return categoryActiveColor;
    }

    public void setCategoryActiveColor(String categoryActiveColor) {
        this.categoryActiveColor = categoryActiveColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the three tab colors, then the three list tab colors, then categoryActiveColor.
        // Every value is a String, so a wrong order is not caught at runtime and only shows up as
        // swapped colors.
        dest.writeString(this.tabDefaultColor);
        dest.writeString(this.tabActiveColor);
        dest.writeString(this.tabUnderLineColor);
        dest.writeString(this.listTabDefaultColor);
        dest.writeString(this.listTabActiveColor);
        dest.writeString(this.listTabUnderLineColor);
        dest.writeString(this.categoryActiveColor);
    }

    /**
     * Mirrors writeToParcel one string at a time: for example, the fourth readString fills
     * listTabDefaultColor because the fourth writeString wrote that field.
     */
    protected WeMediaFont(Parcel in) {
        this.tabDefaultColor = in.readString();
        this.tabActiveColor = in.readString();
        this.tabUnderLineColor = in.readString();
        this.listTabDefaultColor = in.readString();
        this.listTabActiveColor = in.readString();
        this.listTabUnderLineColor = in.readString();
        this.categoryActiveColor = in.readString();
    }

    /**
     * Android needs this public static final field named CREATOR to unparcel the class, and
     * newArray returns an array of nulls.
     */
    public static final Creator<WeMediaFont> CREATOR = new Creator<WeMediaFont>() {
        @Override
        public WeMediaFont createFromParcel(Parcel source) {
            return new WeMediaFont(source);
        }

        @Override
        public WeMediaFont[] newArray(int size) {
            return new WeMediaFont[size];
        }
    };
}
