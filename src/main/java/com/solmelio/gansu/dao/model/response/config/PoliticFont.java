/*
 * Holds four strings for a tabbed page, three tab colors and a floating action bar value, and
 * implements Parcelable so the object can be put in an Intent or Bundle. Serialization is
 * positional: writeToParcel emits tabDefaultColor, tabActiveColor, tabUnderLineColor and
 * floatActionBar, and the protected constructor reads them back in that sequence.
 */
package com.solmelio.gansu.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

public class PoliticFont implements Parcelable {
    /**
     * No field has a default, so each one stays null until its setter runs or a Parcel supplies
     * it.
     */
    private String tabDefaultColor;
    private String tabActiveColor;
    private String tabUnderLineColor;
    private String floatActionBar;

    public PoliticFont() {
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

    public String getFloatActionBar() {
        return floatActionBar;
    }

    public void setFloatActionBar(String floatActionBar) {
        this.floatActionBar = floatActionBar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tabDefaultColor);
        dest.writeString(this.tabActiveColor);
        dest.writeString(this.tabUnderLineColor);
        dest.writeString(this.floatActionBar);
    }

    /**
     * A field added to writeToParcel must be read here at the same position. With four strings, a
     * fifth write inserted before floatActionBar and not read here would land its value in
     * floatActionBar.
     */
    protected PoliticFont(Parcel in) {
        this.tabDefaultColor = in.readString();
        this.tabActiveColor = in.readString();
        this.tabUnderLineColor = in.readString();
        this.floatActionBar = in.readString();
    }

    public static final Creator<PoliticFont> CREATOR = new Creator<PoliticFont>() {
        @Override
        public PoliticFont createFromParcel(Parcel source) {
            return new PoliticFont(source);
        }

        @Override
        public PoliticFont[] newArray(int size) {
            return new PoliticFont[size];
        }
    };
}
