/*
 * Carries one gift event: sender, gift, display counts and timing. It can be passed in a Parcel
 * between Android components. writeToParcel and the Parcel constructor must read and write the
 * same fields in the same order. CREATOR rebuilds an instance through that constructor.
 */
package com.solmelio.gansu.core.widget.gift.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SendGiftBean extends BaseGiftBean implements Parcelable {

    private String userId;
    private String giftId;
    /**
     * Unlike the other fields, ShowTime is not written to the parcel.
     */
    private long ShowTime;

    @Override
    public void setShowTime(long showTime) {
        ShowTime = showTime;
    }

    @Override
    public long getShowTime() {
        return ShowTime;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGroupNum() {
        return groupNum;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getPresentNum() {
        return presentNum;
    }

    public int getPresentSort() {
        return presentSort;
    }

    public int getPresentType() {
        return presentType;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public String getUserName() {
        return userName;
    }

    private String userName;
    private String giftName;
    private String giftImg;
    private long giftStayTime;
    /**
     * Starts at 1 for beans built with a constructor. A bean read from a parcel takes the stored
     * value instead.
     */
    private int giftSendSize = 1;
    private int presentType;
    private int totalNum;
    private int groupNum;
    private int presentSort;
    private int presentNum;
    private String headImg;
    /**
     * Travels in the parcel as a single byte, 1 or 0.
     */
    private boolean fromIM;

    public boolean isFromIM() {
        return fromIM;
    }

    public void setFromIM(boolean fromIM) {
        this.fromIM = fromIM;
    }

    @Override
    public void setGiftSendSize(int giftSendSize) {
        this.giftSendSize = giftSendSize;
    }

    @Override
    public int getGiftSendSize() {
        return giftSendSize;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    @Override
    public long getGiftStayTime() {
        return giftStayTime;
    }

    public void setGroupNum(int groupNum) {
        this.groupNum = groupNum;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setPresentNum(int presentNum) {
        this.presentNum = presentNum;
    }

    public void setPresentSort(int presentSort) {
        this.presentSort = presentSort;
    }

    @Override
    public void setGiftStayTime(long giftStayTime) {
        this.giftStayTime = giftStayTime;
    }

    @Override
    public String getGiftId() {
        return giftId;
    }

    public void setPresentType(int presentType) {
        this.presentType = presentType;
    }

    @Override
    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format. It must stay identical to the Parcel constructor,
     * because values are read back by position, not by name. totalNum, groupNum and ShowTime are
     * not written, so a bean rebuilt from a parcel holds zero for each of them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.giftId);
        dest.writeString(this.userName);
        dest.writeString(this.giftName);
        dest.writeString(this.giftImg);
        dest.writeLong(this.giftStayTime);
        dest.writeInt(this.giftSendSize);
        dest.writeInt(this.presentType);
        dest.writeInt(this.presentNum);
        dest.writeInt(this.presentSort);
        // Parcel has no plain boolean write used here, so the flag is stored as a byte. The reader
        // treats any non-zero byte as true.
        dest.writeByte(this.fromIM ? (byte) 1 : (byte) 0);
        dest.writeString(this.headImg);
    }

    public SendGiftBean() {
    }

    /**
     * totalNum, groupNum, presentNum, presentSort, headImg and fromIM are left at their defaults,
     * and giftSendSize stays 1. Set them through their setters.
     */
    public SendGiftBean(String userId, String giftId, String userName, String giftName, String giftImg, int presentType, long giftStayTime) {
        this.userId = userId;
        this.giftId = giftId;
        this.userName = userName;
        this.giftName = giftName;
        this.giftImg = giftImg;
        this.giftStayTime = giftStayTime;
        this.presentType = presentType;
    }

    /**
     * Reads in exactly the order of writeToParcel. Adding a field means inserting it at the same
     * position in both methods.
     */
    protected SendGiftBean(Parcel in) {
        this.userId = in.readString();
        this.giftId = in.readString();
        this.userName = in.readString();
        this.giftName = in.readString();
        this.giftImg = in.readString();
        this.giftStayTime = in.readLong();
        this.giftSendSize = in.readInt();
        this.presentType = in.readInt();
        this.presentNum = in.readInt();
        this.presentSort = in.readInt();
        this.fromIM = in.readByte() != 0;
        this.headImg = in.readString();
    }

    public static final Creator<SendGiftBean> CREATOR = new Creator<SendGiftBean>() {
        @Override
        public SendGiftBean createFromParcel(Parcel source) {
            return new SendGiftBean(source);
        }

        @Override
        public SendGiftBean[] newArray(int size) {
            return new SendGiftBean[size];
        }
    };
}
