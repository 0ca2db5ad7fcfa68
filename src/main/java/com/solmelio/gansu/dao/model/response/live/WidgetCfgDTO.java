/*
 * Holds a widget configuration of four strings and seven floats and moves it through Android
 * Parcels. writeToParcel, the Parcel constructor and readFromParcel all handle the eleven fields
 * in one fixed order: the strings logo, src, ratio and position, then the floats ratioWidth,
 * ratioHeight, rotate, logoWidth, logoHeight, top and left. readFromParcel refills an existing
 * instance, while CREATOR builds a new one through the constructor. A Parcel keeps no field names,
 * so a field added in one of these three places must go at the same position in the other two.
 */
package com.solmelio.gansu.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;

public class WidgetCfgDTO implements Parcelable {

    private String logo;
    private String src;
    private String ratio;
    private String position;
    /**
     * The float fields are 0.0 until a setter or a Parcel gives them a value.
     */
    private float ratioWidth;
    private float ratioHeight;
    private float rotate;
    private float logoWidth;
    private float logoHeight;
    private float top;
    private float left;

    public float getLeft() {
        return left;
    }

    public String getLogo() {
        return logo;
    }

    public float getLogoHeight() {
        return logoHeight;
    }

    public float getLogoWidth() {
        return logoWidth;
    }

    public String getPosition() {
        return position;
    }

    public String getRatio() {
        return ratio;
    }

    public float getRatioHeight() {
        return ratioHeight;
    }

    public float getRatioWidth() {
        return ratioWidth;
    }

    public float getRotate() {
        return rotate;
    }

    public String getSrc() {
        return src;
    }

    public float getTop() {
        return top;
    }

    /**
     * Reassigns all eleven fields of this instance in place, so one object can be reused instead
     * of allocating a new one. The Parcel must be positioned at data laid out by writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        logo = source.readString();
        src = source.readString();
        ratio = source.readString();
        position = source.readString();
        ratioWidth = source.readFloat();
        ratioHeight = source.readFloat();
        rotate = source.readFloat();
        logoWidth = source.readFloat();
        logoHeight = source.readFloat();
        top = source.readFloat();
        left = source.readFloat();
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLogoHeight(float logoHeight) {
        this.logoHeight = logoHeight;
    }

    public void setLogoWidth(float logoWidth) {
        this.logoWidth = logoWidth;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public void setRatioHeight(float ratioHeight) {
        this.ratioHeight = ratioHeight;
    }

    public void setRatioWidth(float ratioWidth) {
        this.ratioWidth = ratioWidth;
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setTop(float top) {
        this.top = top;
    }

    /**
     * Leaves the strings null and the floats at 0.0 until the setters run.
     */
    public WidgetCfgDTO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings come first and floats after. Every reader depends on this split, and reading a
        // float where a string was written would give wrong values.
        dest.writeString(this.logo);
        dest.writeString(this.src);
        dest.writeString(this.ratio);
        dest.writeString(this.position);
        dest.writeFloat(this.ratioWidth);
        dest.writeFloat(this.ratioHeight);
        dest.writeFloat(this.rotate);
        dest.writeFloat(this.logoWidth);
        dest.writeFloat(this.logoHeight);
        dest.writeFloat(this.top);
        dest.writeFloat(this.left);
    }

    /**
     * Reads the same sequence as readFromParcel, but as a constructor so that CREATOR can return a
     * fresh object.
     */
    protected WidgetCfgDTO(Parcel in) {
        this.logo = in.readString();
        this.src = in.readString();
        this.ratio = in.readString();
        this.position = in.readString();
        this.ratioWidth = in.readFloat();
        this.ratioHeight = in.readFloat();
        this.rotate = in.readFloat();
        this.logoWidth = in.readFloat();
        this.logoHeight = in.readFloat();
        this.top = in.readFloat();
        this.left = in.readFloat();
    }

    /**
     * Android uses this to rebuild instances and typed arrays of this class from a Parcel.
     */
    public static final Creator<WidgetCfgDTO> CREATOR = new Creator<WidgetCfgDTO>() {
        @Override
        public WidgetCfgDTO createFromParcel(Parcel source) {
            return new WidgetCfgDTO(source);
        }

        @Override
        public WidgetCfgDTO[] newArray(int size) {
            return new WidgetCfgDTO[size];
        }
    };
}
