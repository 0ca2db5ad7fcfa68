/*
 * Describes one on-demand program item with media paths, metadata and UI flags, and serializes it
 * for an Android Parcel. Playback code gets a single address from getPlayUrl, which prefers the
 * m3u8 path and falls back to the mp4 path. Writing, and both ways of reading, use one fixed field
 * order that must stay the same in all three places. Reading goes through the protected
 * constructor used by CREATOR, or through readFromParcel to refill an existing instance. Equality
 * and hashing look only at id and programId, so UI flags such as selection or playing state do not
 * change identity.
 */
package com.solmelio.gansu.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Objects;

public class VodProgramBean implements Parcelable {
    private String coverImg; // 封面大图
    private String coverImg_s; // 封面小图
    private String createtime; // 创建时间
    private String fileName; // 文件名称
    private String id; // id
    private int isLink; // 是否是链接
    private int length; // 时长
    private String md5; // 媒体文件效验码
    private String metadata; // 元数据
    private String path; // mp4文件路径
    private String m3u8Path; // m3u8文件路径
    private String period; // 时间段
    private String programId; // 节目id
    private String siteId; // 站点id
    private int sort; // 排序
    private int source; // 来源
    private int state; // 状态
    private String summary; // 简介
    private String title; // 标题
    private int type; // 媒体类型
    /**
     * Parceled as a single byte, 1 for true and 0 for false.
     */
    private boolean isSelect; // 是否被选中
    /**
     * Not written to or read from a Parcel. An instance rebuilt by the constructor starts with
     * false, and readFromParcel leaves the current value as it is.
     */
    private boolean playing; // 是否处于播放状态
    private String shareUrl;
    private String roomId;
    private int chatRoomType;
    private int chatType;
    private int isPlayAudioBackground;
    private String channelId;


    public String getChannelId() {
        return channelId;
    }

    public int getChatRoomType() {
        return chatRoomType;
    }

    public int getChatType() {
        return chatType;
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getIsPlayAudioBackground() {
        return isPlayAudioBackground;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getRoomId() {
        return roomId;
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

    public String getFileName() {
        return fileName;
    }

    public String getId() {
        return id;
    }

    public int getIsLink() {
        return isLink;
    }

    public int getLength() {
        return length;
    }

    public String getM3u8Path() {
        return m3u8Path;
    }

    public String getMd5() {
        return md5;
    }

    public String getMetadata() {
        return metadata;
    }

    /**
     * A null path is mapped to "", so this getter and the fallback in getPlayUrl never hand back
     * null.
     */
    public String getPath() {
        if (path == null) {
            return "";
        }
        return path;
    }

    public String getPeriod() {
        return period;
    }

    /**
     * Uses m3u8Path only when it is neither null nor empty. For example, with m3u8Path "a.m3u8"
     * and path "b.mp4" the result is "a.m3u8". With m3u8Path "" and path "b.mp4" it is "b.mp4".
     * With m3u8Path null and path null it is "". The result is never null.
     */
    public String getPlayUrl() {
        if (!TextUtils.isEmpty(m3u8Path)) {
            return m3u8Path;
        } else {
            return getPath();
        }
    }

    public String getProgramId() {
        return programId;
    }

    public String getSiteId() {
        return siteId;
    }

    public int getSort() {
        return sort;
    }

    public int getSource() {
        return source;
    }

    public int getState() {
        return state;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChatRoomType(int chatRoomType) {
        this.chatRoomType = chatRoomType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setIsPlayAudioBackground(int isPlayAudioBackground) {
        this.isPlayAudioBackground = isPlayAudioBackground;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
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

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsLink(int isLink) {
        this.isLink = isLink;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setM3u8Path(String m3u8Path) {
        this.m3u8Path = m3u8Path;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills this existing instance in place, using the same field order as writeToParcel. It
     * overwrites every parceled field but not playing, which is never part of the Parcel data. It
     * must be called on a Parcel positioned at the start of this bean's data.
     */
    public void readFromParcel(Parcel source) {
        this.coverImg = source.readString();
        this.coverImg_s = source.readString();
        this.createtime = source.readString();
        this.fileName = source.readString();
        this.id = source.readString();
        this.isLink = source.readInt();
        this.length = source.readInt();
        this.md5 = source.readString();
        this.metadata = source.readString();
        this.path = source.readString();
        this.m3u8Path = source.readString();
        this.period = source.readString();
        this.programId = source.readString();
        this.siteId = source.readString();
        this.sort = source.readInt();
        this.source = source.readInt();
        this.state = source.readInt();
        this.summary = source.readString();
        this.title = source.readString();
        this.type = source.readInt();
        // Any nonzero byte reads as true, the mirror of the 1/0 byte written for isSelect.
        this.isSelect = source.readByte() != 0;
        this.shareUrl = source.readString();
        this.roomId = source.readString();
        this.chatRoomType = source.readInt();
        this.chatType = source.readInt();
        this.isPlayAudioBackground = source.readInt();
        this.channelId = source.readString();
    }

    public VodProgramBean() {
    }

    /**
     * Field order here defines the parcel layout that the constructor and readFromParcel both
     * depend on. Adding a field means adding it at the same position in all three. Strings may be
     * null; Parcel writes a null marker and readString returns null for it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.coverImg);
        dest.writeString(this.coverImg_s);
        dest.writeString(this.createtime);
        dest.writeString(this.fileName);
        dest.writeString(this.id);
        dest.writeInt(this.isLink);
        dest.writeInt(this.length);
        dest.writeString(this.md5);
        dest.writeString(this.metadata);
        dest.writeString(this.path);
        dest.writeString(this.m3u8Path);
        dest.writeString(this.period);
        dest.writeString(this.programId);
        dest.writeString(this.siteId);
        dest.writeInt(this.sort);
        dest.writeInt(this.source);
        dest.writeInt(this.state);
        dest.writeString(this.summary);
        dest.writeString(this.title);
        dest.writeInt(this.type);
        // Boolean stored as one byte, read back with readByte() != 0.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeString(this.shareUrl);
        dest.writeString(this.roomId);
        dest.writeInt(this.chatRoomType);
        dest.writeInt(this.chatType);
        dest.writeInt(this.isPlayAudioBackground);
        dest.writeString(this.channelId);
    }

    /**
     * Builds a new instance from a Parcel in the same order as writeToParcel; playing keeps its
     * default of false.
     */
    protected VodProgramBean(Parcel in) {
        this.coverImg = in.readString();
        this.coverImg_s = in.readString();
        this.createtime = in.readString();
        this.fileName = in.readString();
        this.id = in.readString();
        this.isLink = in.readInt();
        this.length = in.readInt();
        this.md5 = in.readString();
        this.metadata = in.readString();
        this.path = in.readString();
        this.m3u8Path = in.readString();
        this.period = in.readString();
        this.programId = in.readString();
        this.siteId = in.readString();
        this.sort = in.readInt();
        this.source = in.readInt();
        this.state = in.readInt();
        this.summary = in.readString();
        this.title = in.readString();
        this.type = in.readInt();
        this.isSelect = in.readByte() != 0;
        this.shareUrl = in.readString();
        this.roomId = in.readString();
        this.chatRoomType = in.readInt();
        this.chatType = in.readInt();
        this.isPlayAudioBackground = in.readInt();
        this.channelId = in.readString();
    }

    /**
     * Used by Android to rebuild beans from a Parcel; newArray returns an array of nulls for the
     * caller to fill.
     */
    public static final Creator<VodProgramBean> CREATOR = new Creator<VodProgramBean>() {
        @Override
        public VodProgramBean createFromParcel(Parcel source) {
            return new VodProgramBean(source);
        }

        @Override
        public VodProgramBean[] newArray(int size) {
            return new VodProgramBean[size];
        }
    };

    /**
     * Two beans are equal when both id and programId match, whatever their titles, paths or flags.
     * Objects.equals treats two nulls as equal, so two beans whose id and programId are both null
     * compare equal. The exact getClass check means an instance of a subclass never equals a plain
     * VodProgramBean.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || VodProgramBean.class != obj.getClass()) {
            return false;
        }
        VodProgramBean that = (VodProgramBean) obj;
        return Objects.equals(id, that.id) && Objects.equals(programId, that.programId);
    }

    /**
     * Hashes the same two fields that equals compares, keeping equal beans in the same hash
     * bucket. If id or programId changes while a bean sits in a HashSet or is a HashMap key, it
     * can no longer be found there.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, programId);
    }
}
