/*
 * Data bean for one content channel, holding names, display flags, JSON paths and links. Two
 * channels are equal when their ids match, so collection lookups treat a re-fetched channel as the
 * stored one. The bean can be parcelled, serialized or copied with clone, and writeToParcel and
 * the Parcel constructor must keep all thirty fields in one matching order.
 */
package com.solmelio.gansu.dao.model.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

public class ChannelBean implements Parcelable, Serializable, Cloneable {
    private String alias;
    /**
     * Stored as an int flag, like the other is-prefixed fields; the code here gives no meaning to
     * particular values.
     */
    private int isFixed;
    private int isDefaultSub;
    private int isshow;
    private String versionPath;
    /**
     * The only field used by equals and hashCode, so it decides identity in lists, sets and maps.
     */
    private String id;
    private String carouselJsonPath;
    private String recommendCode;
    private String name;
    private String styleCardJsonPath;
    /**
     * The only boolean in the bean, which is why it is parcelled as a byte rather than an int.
     */
    private boolean virtual;
    private String sourceType;
    private String otherChannel;
    private String otherSite;
    /**
     * A plain int with no check here, so any value, including a negative one, is accepted and
     * parcelled as it is.
     */
    private int index;
    private String jsonPath;
    private String channelInfoJsonPath;
    private String longCode;
    private String thumb;
    private int subChannelShowStyle;
    private String virtualName;
    private int isSubShowAll;
    private int isShowSub;
    private int channelType;
    private String pid;
    private int isOpenRecommend;
    private int rftType;
    private String otherChannelId;
    private String linkUrl;
    private String logo;

    public ChannelBean() {
    }

    /**
     * Channels are the same channel when their ids match, so a list fetched again can be merged
     * with the stored one (indexOf, contains, remove).
     */
    @Override
    public boolean equals(Object obj) {
        // Same reference short-cuts the id comparison.
        if (this == obj) {
            return true;
        }
        // Also rejects null, since null is never an instance of ChannelBean.
        if (!(obj instanceof ChannelBean)) {
            return false;
        }
        // TextUtils.equals treats two null ids as equal, so two channels that both lack an id
        // compare equal whatever their other fields hold.
        return TextUtils.equals(id, ((ChannelBean) obj).id);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: a null id hashes to 0, and equal ids give equal hashes. For
        // example, two beans with id "7" but different names land in the same hash bucket and
        // count as one entry in a HashSet.
        return id == null ? 0 : id.hashCode();
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getIsFixed() {
        return isFixed;
    }

    public void setIsFixed(int isFixed) {
        this.isFixed = isFixed;
    }

    public int getIsDefaultSub() {
        return isDefaultSub;
    }

    public void setIsDefaultSub(int isDefaultSub) {
        this.isDefaultSub = isDefaultSub;
    }

    public int getIsshow() {
        return isshow;
    }

    public void setIsshow(int isshow) {
        this.isshow = isshow;
    }

    public String getVersionPath() {
        return versionPath;
    }

    public void setVersionPath(String versionPath) {
        this.versionPath = versionPath;
    }

    public String getId() {
        return id;
    }

    /**
     * Changing the id of a bean already inside a HashSet or HashMap changes its hash, so that
     * collection can no longer find it.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getCarouselJsonPath() {
        return carouselJsonPath;
    }

    public void setCarouselJsonPath(String carouselJsonPath) {
        this.carouselJsonPath = carouselJsonPath;
    }

    public String getRecommendCode() {
        return recommendCode;
    }

    public void setRecommendCode(String recommendCode) {
        this.recommendCode = recommendCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStyleCardJsonPath() {
        return styleCardJsonPath;
    }

    public void setStyleCardJsonPath(String styleCardJsonPath) {
        this.styleCardJsonPath = styleCardJsonPath;
    }

    /**
     * Boolean getter named isVirtual, so tools that follow bean naming rules read this property as
     * virtual.
     */
    public boolean isVirtual() {
        return virtual;
    }

    public void setVirtual(boolean virtual) {
        this.virtual = virtual;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getOtherChannel() {
        return otherChannel;
    }

    public void setOtherChannel(String otherChannel) {
        this.otherChannel = otherChannel;
    }

    public String getOtherSite() {
        return otherSite;
    }

    public void setOtherSite(String otherSite) {
        this.otherSite = otherSite;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public String getChannelInfoJsonPath() {
        return channelInfoJsonPath;
    }

    public void setChannelInfoJsonPath(String channelInfoJsonPath) {
        this.channelInfoJsonPath = channelInfoJsonPath;
    }

    public String getLongCode() {
        return longCode;
    }

    public void setLongCode(String longCode) {
        this.longCode = longCode;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public int getSubChannelShowStyle() {
        return subChannelShowStyle;
    }

    public void setSubChannelShowStyle(int subChannelShowStyle) {
        this.subChannelShowStyle = subChannelShowStyle;
    }

    public String getVirtualName() {
        return virtualName;
    }

    public void setVirtualName(String virtualName) {
        this.virtualName = virtualName;
    }

    public int getIsSubShowAll() {
        return isSubShowAll;
    }

    public void setIsSubShowAll(int isSubShowAll) {
        this.isSubShowAll = isSubShowAll;
    }

    public int getIsShowSub() {
        return isShowSub;
    }

    public void setIsShowSub(int isShowSub) {
        this.isShowSub = isShowSub;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getIsOpenRecommend() {
        return isOpenRecommend;
    }

    public void setIsOpenRecommend(int isOpenRecommend) {
        this.isOpenRecommend = isOpenRecommend;
    }

    public int getRftType() {
        return rftType;
    }

    public void setRftType(int rftType) {
        this.rftType = rftType;
    }

    public String getOtherChannelId() {
        return otherChannelId;
    }

    public void setOtherChannelId(String otherChannelId) {
        this.otherChannelId = otherChannelId;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Thirty values in a fixed order: strings, ints and one byte for virtual. The Parcel
        // constructor must read the same types in the same positions, or every later field is read
        // wrongly.
        dest.writeString(this.alias);
        dest.writeInt(this.isFixed);
        dest.writeInt(this.isDefaultSub);
        dest.writeInt(this.isshow);
        dest.writeString(this.versionPath);
        dest.writeString(this.id);
        dest.writeString(this.carouselJsonPath);
        dest.writeString(this.recommendCode);
        dest.writeString(this.name);
        dest.writeString(this.styleCardJsonPath);
        // Parcel writes the boolean as one byte, 1 for true and 0 for false.
        dest.writeByte(this.virtual ? (byte) 1 : (byte) 0);
        dest.writeString(this.sourceType);
        dest.writeString(this.otherChannel);
        dest.writeString(this.otherSite);
        dest.writeInt(this.index);
        dest.writeString(this.jsonPath);
        dest.writeString(this.channelInfoJsonPath);
        dest.writeString(this.longCode);
        dest.writeString(this.thumb);
        dest.writeInt(this.subChannelShowStyle);
        dest.writeString(this.virtualName);
        dest.writeInt(this.isSubShowAll);
        dest.writeInt(this.isShowSub);
        dest.writeInt(this.channelType);
        dest.writeString(this.pid);
        dest.writeInt(this.isOpenRecommend);
        dest.writeInt(this.rftType);
        dest.writeString(this.otherChannelId);
        dest.writeString(this.linkUrl);
        dest.writeString(this.logo);
    }

    protected ChannelBean(Parcel in) {
        // Mirrors writeToParcel exactly. Adding a field means inserting a matching read and write
        // at the same position on both sides.
        this.alias = in.readString();
        this.isFixed = in.readInt();
        this.isDefaultSub = in.readInt();
        this.isshow = in.readInt();
        this.versionPath = in.readString();
        this.id = in.readString();
        this.carouselJsonPath = in.readString();
        this.recommendCode = in.readString();
        this.name = in.readString();
        this.styleCardJsonPath = in.readString();
        // Any non-zero byte reads back as true, so the 1 written for true round-trips.
        this.virtual = in.readByte() != 0;
        this.sourceType = in.readString();
        this.otherChannel = in.readString();
        this.otherSite = in.readString();
        this.index = in.readInt();
        this.jsonPath = in.readString();
        this.channelInfoJsonPath = in.readString();
        this.longCode = in.readString();
        this.thumb = in.readString();
        this.subChannelShowStyle = in.readInt();
        this.virtualName = in.readString();
        this.isSubShowAll = in.readInt();
        this.isShowSub = in.readInt();
        this.channelType = in.readInt();
        this.pid = in.readString();
        this.isOpenRecommend = in.readInt();
        this.rftType = in.readInt();
        this.otherChannelId = in.readString();
        this.linkUrl = in.readString();
        this.logo = in.readString();
    }

    /**
     * Android looks up this field by name to rebuild beans from a Parcel, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<ChannelBean> CREATOR = new Creator<ChannelBean>() {
        @Override
        public ChannelBean createFromParcel(Parcel source) {
            return new ChannelBean(source);
        }

        @Override
        public ChannelBean[] newArray(int size) {
            return new ChannelBean[size];
        }
    };

    /**
     * A shallow copy: lists and nested beans are shared with this bean.
     */
    @Override
    public Object clone() {
        // Object.clone copies every field; since all fields here are strings, ints or a boolean,
        // setters on the copy leave the original unchanged.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so Object.clone does not throw here; the exception
            // is wrapped only because the compiler requires it to be handled.
            throw new AssertionError(e);
        }
    }
}
