/*
 * Extends BaseResponse with the fields of a live channel's info and passes them through a Parcel.
 * Writing starts with the superclass state and then appends this class's fields. The Parcel
 * constructor calls super(in) first and then reads the same fields in the same sequence, so the
 * two sides stay aligned. Unlike RTFLiveBean, getUrl here returns the raw value, which may be
 * null.
 */
package com.solmelio.gansu.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class RTFLiveInfoResult extends BaseResponse {

    private String channelName;
    private String code;
    private String coverImg;
    private String createtime;
    private String id;
    private String siteId;
    private int sort;
    private int type;
    private String url;
    private String roomId;
    private int chatRoomType;
    private int chatType;
    private String liveProgramName;
    private String shareUrl;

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

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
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

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public RTFLiveInfoResult() {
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
        // The superclass state must be written first because the Parcel constructor consumes it
        // first through super(in); moving this call breaks every later read.
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelName);
        dest.writeString(this.code);
        dest.writeString(this.coverImg);
        dest.writeString(this.createtime);
        dest.writeString(this.id);
        dest.writeString(this.siteId);
        dest.writeInt(this.sort);
        dest.writeInt(this.type);
        // url is followed by roomId and the chat ints and only then by liveProgramName and
        // shareUrl, which differs from RTFLiveBean, so the two classes' parcels are not
        // interchangeable.
        dest.writeString(this.url);
        dest.writeString(this.roomId);
        dest.writeInt(this.chatRoomType);
        dest.writeInt(this.chatType);
        dest.writeString(this.liveProgramName);
        dest.writeString(this.shareUrl);
    }

    protected RTFLiveInfoResult(Parcel in) {
        // Reads the superclass portion before any field of this class, mirroring writeToParcel.
        super(in);
        this.channelName = in.readString();
        this.code = in.readString();
        this.coverImg = in.readString();
        this.createtime = in.readString();
        this.id = in.readString();
        this.siteId = in.readString();
        this.sort = in.readInt();
        this.type = in.readInt();
        this.url = in.readString();
        this.roomId = in.readString();
        this.chatRoomType = in.readInt();
        this.chatType = in.readInt();
        this.liveProgramName = in.readString();
        this.shareUrl = in.readString();
    }

    /**
     * The platform resolves this field by the name CREATOR, so a subclass of BaseResponse needs
     * its own to rebuild this exact type.
     */
    public static final Parcelable.Creator<RTFLiveInfoResult> CREATOR = new Parcelable.Creator<RTFLiveInfoResult>() {
        @Override
        public RTFLiveInfoResult createFromParcel(Parcel source) {
            return new RTFLiveInfoResult(source);
        }

        @Override
        public RTFLiveInfoResult[] newArray(int size) {
            return new RTFLiveInfoResult[size];
        }
    };
}
