/*
 * Describes the page or item a user is looking at: module code and name, channel, content and
 * media ids, title, link, publish time, content type, live state, and a badge id and name. It is a
 * plain Parcelable with no base class. writeToParcel writes ten strings and two ints in a fixed
 * sequence, and the Parcel constructor reads them back in that sequence. url is part of the
 * sequence even though its accessors sit after the constructor.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

public class PageInfoBean implements Parcelable{
    /**
     * 模块code(专题：TOPIC_ID/频道：CHANNEL_ID)
     */
    public String moduleCode;

    /**
     * 模块名称(专题:TOPIC_NAME/频道：CHANNEL_NAME)
     */
    public String groupName;

    /**
     * 频道id(顶级频道)
     * 当前页面若以频道形式浏览，需传频道id
     */
    public String channelId;

    /**
     * 频道内容id（TOPIC_CONTENT_ID/CONTENT_ID）
     */
    public String contentId;

    /**
     * 点播id  直播id
     */
    public String mediaId;

    /**
     * 标题 （用于判断视频新闻）
     */
    public String title;

    /**
     * 若点击后穿为外链，需传p_url
     */
    public String url;

    /**
     * 出版时间（用于判断时效性新闻）
     */
    public String pubTime;

    /**
     * 内容类型（专题：CONTENT_TYPE/栏目：101系列）
     */
    public int contentType;

    /**
     * 直播状态
     */
    public int liveState;

    /**
     * 角标 ID
     */
    public String parentId;

    /**
     * 角标name
     */
    public String contentName;

    public String getChannelId() {
        return channelId;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentName() {
        return contentName;
    }

    public int getContentType() {
        return contentType;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getLiveState() {
        return liveState;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public String getParentId() {
        return parentId;
    }

    public String getPubTime() {
        return pubTime;
    }

    public String getTitle() {
        return title;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setLiveState(int liveState) {
        this.liveState = liveState;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.moduleCode);
        parcel.writeString(this.groupName);
        parcel.writeString(this.channelId);
        parcel.writeString(this.contentId);
        parcel.writeString(this.mediaId);
        parcel.writeString(this.title);
        // url sits between title and pubTime. Moving its write without moving the read at the same
        // position would hand the link to pubTime and shift every later string.
        parcel.writeString(this.url);
        parcel.writeString(this.pubTime);
        // The two ints come after the eight leading strings and before parentId and contentName.
        // readString and readInt are not interchangeable, so a misplaced read corrupts the rest of
        // the object.
        parcel.writeInt(this.contentType);
        parcel.writeInt(this.liveState);
        parcel.writeString(this.parentId);
        parcel.writeString(this.contentName);
    }

    public PageInfoBean() {
    }

    /**
     * Rebuilds the object field by field. Strings written as null come back as null, and
     * contentType and liveState arrive as 0 if they were never set on the sender.
     */
    public PageInfoBean(Parcel in) {
        this.moduleCode = in.readString();
        this.groupName = in.readString();
        this.channelId = in.readString();
        this.contentId = in.readString();
        this.mediaId = in.readString();
        this.title = in.readString();
        this.url = in.readString();
        this.pubTime = in.readString();
        this.contentType = in.readInt();
        this.liveState = in.readInt();
        this.parentId = in.readString();
        this.contentName = in.readString();
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Parcel calls this when rebuilding a PageInfoBean, for example through readParcelable or
     * createTypedArrayList; newArray supplies typed arrays when a Parcel holds several of them.
     */
    public static final Creator<PageInfoBean> CREATOR = new Creator<PageInfoBean>() {
        @Override
        public PageInfoBean createFromParcel(Parcel source) {
            return new PageInfoBean(source);
        }

        @Override
        public PageInfoBean[] newArray(int size) {
            return new PageInfoBean[size];
        }
    };
}
