/*
 * Describes one navigation entry with four strings and two ints, and parcels them so a list of
 * entries can travel inside TopNavBean. The write order is four strings then two ints, and the
 * Parcel constructor must mirror it exactly.
 */
package com.solmelio.gansu.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

public class NavListBean implements Parcelable {
    private String toolType;
    private String name;
    private String channelType;
    private String icon;
    /**
     * layout and isClick are primitive ints, so an entry built with the no-arg constructor and
     * never set holds 0 for both.
     */
    private int layout;
    private int isClick;

    public NavListBean() {
    }

    /**
     * Holds the constants title, pull and level, but the channelType field stays a String and this
     * class never converts it to the enum, so any string is accepted there.
     */
    public enum ChannelType {
        title, pull, level
    }

    public String getToolType() {
        return toolType;
    }

    public void setToolType(String toolType) {
        this.toolType = toolType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getLayout() {
        return layout;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public int getIsClick() {
        return isClick;
    }

    public void setIsClick(int isClick) {
        this.isClick = isClick;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.toolType);
        dest.writeString(this.name);
        dest.writeString(this.channelType);
        dest.writeString(this.icon);
        dest.writeInt(this.layout);
        dest.writeInt(this.isClick);
    }

    /**
     * Reading an int where a String was written, or the reverse, throws the Parcel out of step, so
     * the two int reads must stay after the four string reads.
     */
    protected NavListBean(Parcel in) {
        this.toolType = in.readString();
        this.name = in.readString();
        this.channelType = in.readString();
        this.icon = in.readString();
        this.layout = in.readInt();
        this.isClick = in.readInt();
    }

    public static final Creator<NavListBean> CREATOR = new Creator<NavListBean>() {
        @Override
        public NavListBean createFromParcel(Parcel source) {
            return new NavListBean(source);
        }

        @Override
        public NavListBean[] newArray(int size) {
            return new NavListBean[size];
        }
    };
}
