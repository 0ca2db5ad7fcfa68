/*
 * Holds one program entry as mutable fields with plain getters and setters, and lets it cross
 * Android component boundaries through a Parcel. writeToParcel emits the fields in a fixed
 * sequence and the Parcel constructor reads them back in exactly that sequence. The platform
 * rebuilds single instances and arrays through the static CREATOR. The parcel sequence does not
 * follow declaration order, so it, not the field list, is the contract both sides must keep.
 */
package com.solmelio.gansu.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

public class ProgramBean implements Parcelable {
    private int isLiving;
    private String startTimeStr;
    private String endTimeStr;
    private String channelId;
    private String code;
    private String cover;
    private String cover_s;
    private String createtime;
    private String id;
    private int isClose;
    private String programName;
    private String siteId;
    private String offlineTime;//离线时间
    private int sort;
    private int offlineSort;
    private int state;
    private int type;
    /**
     * Carried through the parcel as a single byte rather than as a boolean.
     */
    private boolean isSelect;
    private String shareUrl;
    private String roomId;
    private int chatRoomType;
    private int chatType;

    public String getChannelId() {
        return channelId;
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

    public String getCover() {
        return cover;
    }

    public String getCover_s() {
        return cover_s;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public String getId() {
        return id;
    }

    public int getIsClose() {
        return isClose;
    }

    public int getIsLiving() {
        return isLiving;
    }

    public int getOfflineSort() {
        return offlineSort;
    }

    public String getOfflineTime() {
        return offlineTime;
    }

    public String getProgramName() {
        return programName;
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

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public boolean isSelect() {
        return isSelect;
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

    public void setCode(String code) {
        this.code = code;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCover_s(String cover_s) {
        this.cover_s = cover_s;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsClose(int isClose) {
        this.isClose = isClose;
    }

    public void setIsLiving(int isLiving) {
        this.isLiving = isLiving;
    }

    public void setOfflineSort(int offlineSort) {
        this.offlineSort = offlineSort;
    }

    public void setOfflineTime(String offlineTime) {
        this.offlineTime = offlineTime;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * The setter name drops the "is" prefix of the field, so code matching setters to fields by
     * name sees setSelect for isSelect.
     */
    public void setSelect(boolean select) {
        isSelect = select;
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

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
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
        dest.writeInt(this.isLiving);
        dest.writeString(this.startTimeStr);
        dest.writeString(this.endTimeStr);
        dest.writeString(this.channelId);
        dest.writeString(this.code);
        dest.writeString(this.cover);
        dest.writeString(this.cover_s);
        dest.writeString(this.createtime);
        dest.writeString(this.id);
        dest.writeInt(this.isClose);
        // offlineSort goes out before offlineTime, the reverse of their declaration order, and the
        // constructor reads them in this same reversed order.
        dest.writeInt(this.offlineSort);
        dest.writeString(this.offlineTime);
        dest.writeString(this.programName);
        dest.writeString(this.siteId);
        dest.writeInt(this.sort);
        dest.writeInt(this.state);
        dest.writeInt(this.type);
        // Writes 1 for true and 0 for false; the constructor treats any nonzero byte as true.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeString(this.shareUrl);
        dest.writeString(this.roomId);
        dest.writeInt(this.chatRoomType);
        dest.writeInt(this.chatType);
    }

    /**
     * Needed because declaring the Parcel constructor removes the implicit no-argument one, and
     * callers that build an instance and fill it through setters rely on it.
     */
    public ProgramBean() {
    }

    /**
     * Must read in exactly the sequence writeToParcel wrote, for example isLiving as the first int
     * and then startTimeStr as the first string.
     */
    protected ProgramBean(Parcel in) {
        this.isLiving = in.readInt();
        this.startTimeStr = in.readString();
        this.endTimeStr = in.readString();
        this.channelId = in.readString();
        this.code = in.readString();
        this.cover = in.readString();
        this.cover_s = in.readString();
        this.createtime = in.readString();
        this.id = in.readString();
        this.isClose = in.readInt();
        this.offlineSort = in.readInt();
        this.offlineTime = in.readString();
        this.programName = in.readString();
        this.siteId = in.readString();
        this.sort = in.readInt();
        this.state = in.readInt();
        this.type = in.readInt();
        this.isSelect = in.readByte() != 0;
        this.shareUrl = in.readString();
        this.roomId = in.readString();
        this.chatRoomType = in.readInt();
        this.chatType = in.readInt();
    }

    /**
     * The platform finds this field by its exact name CREATOR, so it must stay public, static and
     * named this way.
     */
    public static final Creator<ProgramBean> CREATOR = new Creator<ProgramBean>() {
        @Override
        public ProgramBean createFromParcel(Parcel source) {
            return new ProgramBean(source);
        }

        @Override
        public ProgramBean[] newArray(int size) {
            return new ProgramBean[size];
        }
    };
}
