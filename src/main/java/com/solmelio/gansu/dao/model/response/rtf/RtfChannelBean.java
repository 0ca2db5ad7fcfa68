/*
 * Models one channel, including selection and auto-play flags, and passes it between Android
 * components through a Parcel. Equality and hashing depend only on id, so collections treat two
 * beans with the same id as one channel regardless of their other fields. The field sequence is
 * defined in three places that must agree: writeToParcel, the Parcel constructor, and
 * readFromParcel, which refills an existing instance. CREATOR is how the platform rebuilds
 * instances and arrays.
 */
package com.solmelio.gansu.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class RtfChannelBean implements Parcelable {
    private String channelName;
    private String code;
    private String coverImg;
    private String coverImg_s;
    private String createtime;
    private String id;
    private String siteId;
    private int sort;
    private int type;
    private String liveProgramName;//当前播放的节目
    private String levelCode;
    private int channelLevel;
    private int isBroadcastImg;
    private String url;
    private String shareUrl;
    /**
     * Parceled as a byte, but not part of equals or hashCode, so two beans with the same id still
     * match when only this flag differs.
     */
    private boolean selected;//是否选中
    private boolean autoPlay;//是否自动播放
    private int isPlayAudioBackground;
    private String roomId;
    private int chatRoomType;
    private int chatType;


    /**
     * Two beans are equal only when their runtime class is exactly RtfChannelBean and their ids
     * match, so a subclass instance never equals a plain bean. TextUtils.equals treats two null
     * ids as equal, so two beans without ids compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class cls = obj.getClass();
            if (RtfChannelBean.class == cls) {
                RtfChannelBean rtfChannelBean = (RtfChannelBean) obj;
                return TextUtils.equals(this.id, rtfChannelBean.id);
            }
        }
        return false;
    }

    public int getChannelLevel() {
        return channelLevel;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getChatRoomType() {
        return chatRoomType;
    }

    public int getChatType() {
        return chatType;
    }

    public String getCode() {
        return code;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getCoverImg_s() {
        return coverImg_s;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getId() {
        return id;
    }

    public int getIsBroadcastImg() {
        return isBroadcastImg;
    }

    public int getIsPlayAudioBackground() {
        return isPlayAudioBackground;
    }

    public String getLevelCode() {
        return levelCode;
    }

    public String getLiveProgramName() {
        return liveProgramName;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSiteId() {
        return siteId;
    }

    public int getSort() {
        return sort;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals: a null id hashes to 0, and any two beans with equal ids get
        // the same hash, which hash-based collections require.
        return this.id != null ? this.id.hashCode() : 0;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Overwrites every field of an existing instance from the parcel, reading in the same sequence
     * as writeToParcel and the Parcel constructor. A change to the field sequence must be made in
     * all three places, or this path silently misreads the parcel.
     */
    public void readFromParcel(Parcel parcel) {
        this.channelName = parcel.readString();
        this.code = parcel.readString();
        this.coverImg = parcel.readString();
        this.coverImg_s = parcel.readString();
        this.createtime = parcel.readString();
        this.id = parcel.readString();
        this.siteId = parcel.readString();
        this.sort = parcel.readInt();
        this.liveProgramName = parcel.readString();
        this.type = parcel.readInt();
        this.levelCode = parcel.readString();
        this.channelLevel = parcel.readInt();
        this.isBroadcastImg = parcel.readInt();
        this.url = parcel.readString();
        this.shareUrl = parcel.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 written by writeToParcel.
        this.selected = parcel.readByte() != 0;
        this.autoPlay = parcel.readByte() != 0;
        this.isPlayAudioBackground = parcel.readInt();
        this.roomId = parcel.readString();
        this.chatRoomType = parcel.readInt();
        this.chatType = parcel.readInt();
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setChannelLevel(int channelLevel) {
        this.channelLevel = channelLevel;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChatRoomType(int chatRoomType) {
        this.chatRoomType = chatRoomType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setCoverImg_s(String coverImg_s) {
        this.coverImg_s = coverImg_s;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsBroadcastImg(int isBroadcastImg) {
        this.isBroadcastImg = isBroadcastImg;
    }

    public void setIsPlayAudioBackground(int isPlayAudioBackground) {
        this.isPlayAudioBackground = isPlayAudioBackground;
    }

    public void setLevelCode(String levelCode) {
        this.levelCode = levelCode;
    }

    public void setLiveProgramName(String liveProgramName) {
        this.liveProgramName = liveProgramName;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public RtfChannelBean() {
    }

    /**
     * Zero declares that no special objects such as file descriptors are written among the
     * contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.channelName);
        dest.writeString(this.code);
        dest.writeString(this.coverImg);
        dest.writeString(this.coverImg_s);
        dest.writeString(this.createtime);
        dest.writeString(this.id);
        dest.writeString(this.siteId);
        dest.writeInt(this.sort);
        // liveProgramName sits between sort and type in the parcel, unlike the declaration order;
        // both read paths follow this placement.
        dest.writeString(this.liveProgramName);
        dest.writeInt(this.type);
        dest.writeString(this.levelCode);
        dest.writeInt(this.channelLevel);
        dest.writeInt(this.isBroadcastImg);
        dest.writeString(this.url);
        dest.writeString(this.shareUrl);
        // Booleans go out as single bytes, 1 for true and 0 for false.
        dest.writeByte(selected ? (byte) 1 : (byte) 0);
        dest.writeByte(autoPlay ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isPlayAudioBackground);
        dest.writeString(this.roomId);
        dest.writeInt(this.chatRoomType);
        dest.writeInt(this.chatType);
    }

    /**
     * Reads the same sequence as readFromParcel, but builds a new instance instead of refilling an
     * existing one.
     */
    protected RtfChannelBean(Parcel in) {
        this.channelName = in.readString();
        this.code = in.readString();
        this.coverImg = in.readString();
        this.coverImg_s = in.readString();
        this.createtime = in.readString();
        this.id = in.readString();
        this.siteId = in.readString();
        this.sort = in.readInt();
        this.liveProgramName = in.readString();
        this.type = in.readInt();
        this.levelCode = in.readString();
        this.channelLevel = in.readInt();
        this.isBroadcastImg = in.readInt();
        this.url = in.readString();
        this.shareUrl = in.readString();
        this.selected = in.readByte() != 0;
        this.autoPlay = in.readByte() != 0;
        this.isPlayAudioBackground = in.readInt();
        this.roomId = in.readString();
        this.chatRoomType = in.readInt();
        this.chatType = in.readInt();
    }

    /**
     * Found by the platform under the exact name CREATOR, so the field must remain public static
     * final.
     */
    public static final Creator<RtfChannelBean> CREATOR = new Creator<RtfChannelBean>() {
        @Override
        public RtfChannelBean createFromParcel(Parcel source) {
            return new RtfChannelBean(source);
        }

        @Override
        public RtfChannelBean[] newArray(int size) {
            // Allocates a null-filled array that Parcel fills when reading arrays of channels.
            return new RtfChannelBean[size];
        }
    };
}
