/*
 * Describes one footer bar entry: its display type, names, tool type, channel settings, normal and
 * active icons, and an optional nested TopNavBean. It is parceled field by field, and the Parcel
 * constructor reads the same sequence that writeToParcel writes. That is what lets AppTheme carry
 * lists of these entries.
 */
package com.solmelio.gansu.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

public class FootListBean implements Parcelable {
    //底部活动图片类型
    public static final int FOOT_TYPE_PIC = 1;
    //底部活动图文类型
    public static final int FOOT_TYPE_PIC_TEXT = 2;
    //底部活动混合类型
    public static final int FOOT_TYPE_MIX = 3;

    /**
     * 底部活动类型 1为图片 2为图文 3为混合
     */
    private int footType;

    /**
     * 底部活动名称
     */
    private String toolName;

    /**
     * navName
     */
    private String name;

    /**
     * A String like AppTheme.toolType, and it is not converted to AppTheme.ToolType here.
     */
    private String toolType;

    /**
     * channelId
     */
    private String channelId;

    private int channelShow;

    /**
     * wemediaType
     */
    private int wemediaType;

    /**
     * icon
     */
    private String icon;

    /**
     * iconActive
     */
    private String iconActive;

    /**
     * 顶部小栏目
     */
    private TopNavBean topNav;

    /**
     * Returns the raw value without checking it against the three type constants, so any int may
     * come back.
     */
    public int getFootType() {
        return footType;
    }

    public void setFootType(int footType) {
        this.footType = footType;
    }

    public String getToolName() {
        return toolName;
    }

    public void setToolName(String toolName) {
        this.toolName = toolName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getToolType() {
        return toolType;
    }

    public void setToolType(String toolType) {
        this.toolType = toolType;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public int getWemediaType() {
        return wemediaType;
    }

    public void setWemediaType(int wemediaType) {
        this.wemediaType = wemediaType;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIconActive() {
        return iconActive;
    }

    public void setIconActive(String iconActive) {
        this.iconActive = iconActive;
    }

    public TopNavBean getTopNav() {
        return topNav;
    }

    public void setTopNav(TopNavBean topNav) {
        this.topNav = topNav;
    }

    public int getChannelShow() {
        return channelShow;
    }

    public void setChannelShow(int channelShow) {
        this.channelShow = channelShow;
    }

    @Override
    public int describeContents() {
        // 0 means the contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.footType);
        dest.writeString(this.toolName);
        dest.writeString(this.name);
        dest.writeString(this.toolType);
        dest.writeString(this.channelId);
        // channelShow and wemediaType are adjacent ints. Their order here and in the constructor
        // must match, or the values would swap without any error.
        dest.writeInt(this.channelShow);
        dest.writeInt(this.wemediaType);
        dest.writeString(this.icon);
        dest.writeString(this.iconActive);
        // topNav goes last and may be null. The constructor reads it back with TopNavBean's class
        // loader.
        dest.writeParcelable(this.topNav, flags);
    }

    /**
     * Leaves every field at its default, so getFootType returns 0, which matches none of the three
     * type constants.
     */
    public FootListBean() {
    }

    /**
     * Used by CREATOR. It reads ints and strings in the write order and ends with the nested
     * TopNavBean.
     */
    protected FootListBean(Parcel in) {
        this.footType = in.readInt();
        this.toolName = in.readString();
        this.name = in.readString();
        this.toolType = in.readString();
        this.channelId = in.readString();
        this.channelShow = in.readInt();
        this.wemediaType = in.readInt();
        this.icon = in.readString();
        this.iconActive = in.readString();
        this.topNav = in.readParcelable(TopNavBean.class.getClassLoader());
    }

    /**
     * AppTheme rebuilds its footList through this CREATOR.
     */
    public static final Parcelable.Creator<FootListBean> CREATOR = new Parcelable.Creator<FootListBean>() {
        @Override
        public FootListBean createFromParcel(Parcel source) {
            return new FootListBean(source);
        }

        @Override
        public FootListBean[] newArray(int size) {
            return new FootListBean[size];
        }
    };
}
