/*
 * Carries one live channel entry as mutable fields and lets it travel between Android components
 * through a Parcel. writeToParcel writes the fields in a fixed sequence, the Parcel constructor
 * reads them in the same sequence, and CREATOR is how the platform rebuilds instances and arrays.
 * getUrl is the only getter that replaces null, returning an empty string instead.
 */
package com.solmelio.gansu.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

public class RTFLiveBean implements Parcelable {

    private String channelName;
    private String code;
    private String coverImg;
    private String coverImg_s;
    private String createtime;
    private String id;
    private String siteId;
    private String title;
    private int sort;
    private int type;
    private String url;
    private String liveProgramName;
    private String shareUrl;
    private String roomId;
    private int chatRoomType;
    private int chatType;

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

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    /**
     * Callers never get null here, but the field itself can still be null, for example when the
     * parcel carried a null url.
     */
    public String getUrl() {
        return url == null ? "" : url;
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

    public void setLiveProgramName(String liveProgramName) {
        this.liveProgramName = liveProgramName;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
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

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public RTFLiveBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write sequence is mirrored one to one by the Parcel constructor; changing either side
     * alone makes every following field read the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.channelName);
        dest.writeString(this.code);
        dest.writeString(this.coverImg);
        dest.writeString(this.coverImg_s);
        dest.writeString(this.createtime);
        dest.writeString(this.id);
        dest.writeString(this.siteId);
        dest.writeString(this.title);
        dest.writeInt(this.sort);
        dest.writeInt(this.type);
        // Writes the raw field rather than getUrl, so a null url stays null after a round trip
        // instead of becoming an empty string.
        dest.writeString(this.url);
        dest.writeString(this.liveProgramName);
        dest.writeString(this.shareUrl);
        dest.writeString(this.roomId);
        dest.writeInt(this.chatRoomType);
        dest.writeInt(this.chatType);
    }

    /**
     * Reads strings and ints in the order writeToParcel emitted them: eight strings, then sort and
     * type, then four strings and the two chat ints.
     */
    protected RTFLiveBean(Parcel in) {
        this.channelName = in.readString();
        this.code = in.readString();
        this.coverImg = in.readString();
        this.coverImg_s = in.readString();
        this.createtime = in.readString();
        this.id = in.readString();
        this.siteId = in.readString();
        this.title = in.readString();
        this.sort = in.readInt();
        this.type = in.readInt();
        this.url = in.readString();
        this.liveProgramName = in.readString();
        this.shareUrl = in.readString();
        this.roomId = in.readString();
        this.chatRoomType = in.readInt();
        this.chatType = in.readInt();
    }

    /**
     * Looked up by the platform under the exact name CREATOR when unparceling, so its name and
     * public static final modifiers must stay.
     */
    public static final Creator<RTFLiveBean> CREATOR = new Creator<RTFLiveBean>() {
        @Override
        public RTFLiveBean createFromParcel(Parcel source) {
            return new RTFLiveBean(source);
        }

        @Override
        public RTFLiveBean[] newArray(int size) {
            // Produces a null-filled array that Parcel populates element by element.
            return new RTFLiveBean[size];
        }
    };
}
