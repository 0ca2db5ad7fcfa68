/*
 * Holds the app's theme configuration: footer bar layout and entries, theme style, list display
 * options, icon and feature lists, signing and base URL strings, dark mode and an update flag. The
 * object is parceled field by field, and writeToParcel sets the order. Both the Parcel constructor
 * and readFromParcel read that same sequence, so all three must be edited together. Nested
 * FootListBean entries and the AppThemeStyle value are parceled through their own Parcelable code.
 */
package com.solmelio.gansu.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AppTheme implements Parcelable {

    public static final int FOOT_ACR_HAVE = 1;

    /**
     * Public and mutable, with a default of false. It is parceled like the other fields, as a
     * single byte ahead of all of them.
     */
    public boolean hasUpdate = false;

    /**
     * 底部工具条栏类型
     */
    private String toolType;

    /**
     * 主题色
     */
    private AppThemeStyle style;

    /**
     * 版本号
     */
    private String version;

    /**
     * 对应的站点id
     */
    private String siteId;

    /**
     * 是否有中间凸起的acr
     */

    private int footAcr;

    /**
     * toolType is held as a String, not as this enum, so nothing in this class converts between
     * them. The constants are lowercase exactly as declared.
     */
    public enum ToolType {
        news, logo, personal, personal2,burst, epaper, search, channel, wemedia, topic, scene, video, navCenter, rft, serve, addChannel, politic,paipai,showlive,community,lighthouse,bbs
    }

    /**
     * 底部acr是否悬浮
     */
    private int footLevitation;

    /**
     * 底部活动应用范围
     */
    private String footToolScope;

    /**
     * 底部栏目列表
     */
    private List<FootListBean> footList;

    /**
     * 列表类型
     */
    private int listviewType;

    /**
     * ListView新闻类型宽高比
     */
    private String listviewRatio;

    /**
     * 图片圆角度
     */
    private int imageRadian;
    /**
     * 是否有分割线
     */
    private int splitLine;

    /**
     * 列表卡片样式
     */
    private int listStyle;

    /**
     * 主页功能图标列表
     */
    private List<String> desktopIconList;

    private String apiSign;

    /**
     * 功能展示列表
     */
    private List<String> attrList;

    private String baseUrl;

    /**
     * 暗黑模式
     */
    private int darkMode;

    public String getApiSign() {
        return apiSign;
    }

    public void setApiSign(String apiSign) {
        this.apiSign = apiSign;
    }

    public List<String> getDesktopIconList() {
        return desktopIconList;
    }

    public void setDesktopIconList(List<String> desktopIconList) {
        this.desktopIconList = desktopIconList;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public int getDarkMode() {
        return darkMode;
    }

    public void setDarkMode(int darkMode) {
        this.darkMode = darkMode;
    }

    public int getListStyle() {
        return listStyle;
    }

    public void setListStyle(int listStyle) {
        this.listStyle = listStyle;
    }

    public List<String> getAttrList() {
        return attrList;
    }

    public void setAttrList(List<String> attrList) {
        this.attrList = attrList;
    }

    public int getSplitLine() {
        return splitLine;
    }

    public void setSplitLine(int splitLine) {
        this.splitLine = splitLine;
    }

    /**
     * Returns the raw int rather than a boolean. The class constant FOOT_ACR_HAVE holds 1.
     */
    public int getFootAcr() {
        return footAcr;
    }

    public void setFootAcr(int footAcr) {
        this.footAcr = footAcr;
    }

    public int getImageRadian() {
        return imageRadian;
    }

    public void setImageRadian(int imageRadian) {
        this.imageRadian = imageRadian;
    }

    /**
     * Kept as a String and parceled unchanged, since nothing here parses it into a number.
     */
    public String getListviewRatio() {
        return listviewRatio;
    }

    public void setListviewRatio(String listviewRatio) {
        this.listviewRatio = listviewRatio;
    }

    public int getListviewType() {
        return listviewType;
    }

    public void setListviewType(int listviewType) {
        this.listviewType = listviewType;
    }

    public List<FootListBean> getFootList() {
        return footList;
    }

    public void setFootList(List<FootListBean> footList) {
        this.footList = footList;
    }

    public int getFootLevitation() {
        return footLevitation;
    }

    public void setFootLevitation(int footLevitation) {
        this.footLevitation = footLevitation;
    }

    public String getFootToolScope() {
        return footToolScope;
    }

    public void setFootToolScope(String footToolScope) {
        this.footToolScope = footToolScope;
    }

    public String getToolType() {
        return toolType;
    }

    public void setToolType(String toolType) {
        this.toolType = toolType;
    }

    public AppThemeStyle getStyle() {
        return style;
    }

    public void setStyle(AppThemeStyle style) {
        this.style = style;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    /**
     * Overwrites every field of an existing instance, hasUpdate included, from a parcel laid out
     * by writeToParcel. It repeats the constructor's read sequence, so a change to one must be
     * copied to the other.
     */
    public void readFromParcel(Parcel source) {
        // Any nonzero byte reads as true, which matches the 1 or 0 written by writeToParcel.
        hasUpdate = source.readByte() != 0;
        toolType = source.readString();
        style = source.readParcelable(AppThemeStyle.class.getClassLoader());
        version = source.readString();
        siteId = source.readString();
        footAcr = source.readInt();
        footLevitation = source.readInt();
        footToolScope = source.readString();
        // Each entry is rebuilt with FootListBean's CREATOR, and a list written as null stays
        // null.
        footList = source.createTypedArrayList(FootListBean.CREATOR);
        listviewType = source.readInt();
        listviewRatio = source.readString();
        imageRadian = source.readInt();
        splitLine = source.readInt();
        listStyle = source.readInt();
        apiSign = source.readString();
        // attrList must be read before desktopIconList. Both are string lists, so a swapped order
        // would raise no error and would silently exchange their contents.
        attrList = source.createStringArrayList();
        desktopIconList = source.createStringArrayList();
        baseUrl = source.readString();
        darkMode = source.readInt();
    }

    public AppTheme() {
    }

    @Override
    public int describeContents() {
        // 0 states that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // One byte carries the flag: 1 for true and 0 for false.
        dest.writeByte(this.hasUpdate ? (byte) 1 : (byte) 0);
        dest.writeString(this.toolType);
        // Written with the same flags and read back with AppThemeStyle's class loader, so a null
        // style is kept as null.
        dest.writeParcelable(this.style, flags);
        dest.writeString(this.version);
        dest.writeString(this.siteId);
        dest.writeInt(this.footAcr);
        dest.writeInt(this.footLevitation);
        dest.writeString(this.footToolScope);
        dest.writeTypedList(this.footList);
        dest.writeInt(this.listviewType);
        dest.writeString(this.listviewRatio);
        dest.writeInt(this.imageRadian);
        dest.writeInt(this.splitLine);
        dest.writeInt(this.listStyle);
        dest.writeString(this.apiSign);
        dest.writeStringList(this.attrList);
        dest.writeStringList(this.desktopIconList);
        dest.writeString(this.baseUrl);
        // darkMode is the last value written. A new field appended here must also be appended at
        // the end of both readers.
        dest.writeInt(this.darkMode);
    }

    /**
     * Used by CREATOR to build a new instance. Its read sequence must stay identical to
     * readFromParcel and to the write order.
     */
    protected AppTheme(Parcel in) {
        this.hasUpdate = in.readByte() != 0;
        this.toolType = in.readString();
        this.style = in.readParcelable(AppThemeStyle.class.getClassLoader());
        this.version = in.readString();
        this.siteId = in.readString();
        this.footAcr = in.readInt();
        this.footLevitation = in.readInt();
        this.footToolScope = in.readString();
        this.footList = in.createTypedArrayList(FootListBean.CREATOR);
        this.listviewType = in.readInt();
        this.listviewRatio = in.readString();
        this.imageRadian = in.readInt();
        this.splitLine = in.readInt();
        this.listStyle = in.readInt();
        this.apiSign = in.readString();
        this.attrList = in.createStringArrayList();
        this.desktopIconList = in.createStringArrayList();
        this.baseUrl = in.readString();
        this.darkMode = in.readInt();
    }

    /**
     * Builds instances through the Parcel constructor rather than readFromParcel, and sizes arrays
     * for the framework.
     */
    public static final Parcelable.Creator<AppTheme> CREATOR = new Parcelable.Creator<AppTheme>() {
        @Override
        public AppTheme createFromParcel(Parcel source) {
            return new AppTheme(source);
        }

        @Override
        public AppTheme[] newArray(int size) {
            return new AppTheme[size];
        }
    };
}
