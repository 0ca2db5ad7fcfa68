/*
 * Holds one live-stream comment record, with author details, audit and shield states, text, an
 * optional gift record and activity info, and flattens it to and from an Android Parcel. It has no
 * superclass data. writeToParcel, readFromParcel and the Parcel constructor each handle the same
 * nineteen fields in the same order, so any change to one sequence must be made in all three. The
 * two nested objects are written with writeParcelable and may be null. CREATOR builds new
 * instances, while readFromParcel refills an existing one.
 */
package com.solmelio.gansu.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveCommentBean implements Parcelable {
    private String createtime;
    private int isShield;
    private String timeStr;
    private String userTel;
    private int type;
    private String userName;
    private String liveId;
    private String userId;
    private int auditState;
    private String content;
    private String userHead;
    /**
     * Both nested objects may be null. A null survives the round trip because writeParcelable
     * records its absence and readParcelable returns null for it.
     */
    private GiftRecordEntity giftRecord;
    private ActivityInfoBean activityInfo;
    private String newUserName;
    private String siteId;
    private String id;
    private String giftRecordId;
    private String dftName;
    private int highFlag;

    public ActivityInfoBean getActivityInfo() {
        return activityInfo;
    }

    public int getAuditState() {
        return auditState;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getDftName() {
        return dftName;
    }

    public GiftRecordEntity getGiftRecord() {
        return giftRecord;
    }

    public String getGiftRecordId() {
        return giftRecordId;
    }

    public int getHighFlag() {
        return highFlag;
    }

    public String getId() {
        return id;
    }

    public int getIsShield() {
        return isShield;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getNewUserName() {
        return newUserName;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public int getType() {
        return type;
    }

    public String getUserHead() {
        return userHead;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserTel() {
        return userTel;
    }

    /**
     * Overwrites every field of this existing object, reading in exactly the order writeToParcel
     * writes, so parcelled data can be replayed into a reused instance. Reading starts at the
     * parcel's current position.
     */
    public void readFromParcel(Parcel parcel) {
        this.createtime = parcel.readString();
        this.isShield = parcel.readInt();
        this.timeStr = parcel.readString();
        this.userTel = parcel.readString();
        this.type = parcel.readInt();
        this.userName = parcel.readString();
        this.liveId = parcel.readString();
        this.userId = parcel.readString();
        this.auditState = parcel.readInt();
        this.content = parcel.readString();
        this.userHead = parcel.readString();
        // The nested type's class loader is passed so the parcel can resolve the concrete
        // Parcelable class from the name it stored when writing.
        this.giftRecord = parcel.readParcelable(GiftRecordEntity.class.getClassLoader());
        this.activityInfo = parcel.readParcelable(ActivityInfoBean.class.getClassLoader());
        this.newUserName = parcel.readString();
        this.siteId = parcel.readString();
        this.id = parcel.readString();
        this.giftRecordId = parcel.readString();
        this.dftName = parcel.readString();
        this.highFlag = parcel.readInt();
    }

    public void setActivityInfo(ActivityInfoBean activityInfo) {
        this.activityInfo = activityInfo;
    }

    public void setAuditState(int auditState) {
        this.auditState = auditState;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDftName(String dftName) {
        this.dftName = dftName;
    }

    public void setGiftRecord(GiftRecordEntity giftRecord) {
        this.giftRecord = giftRecord;
    }

    public void setGiftRecordId(String giftRecordId) {
        this.giftRecordId = giftRecordId;
    }

    public void setHighFlag(int highFlag) {
        this.highFlag = highFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setNewUserName(String newUserName) {
        this.newUserName = newUserName;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }
    /**
     * Zero declares that no file descriptors are among the flattened contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createtime);
        dest.writeInt(this.isShield);
        dest.writeString(this.timeStr);
        dest.writeString(this.userTel);
        dest.writeInt(this.type);
        dest.writeString(this.userName);
        dest.writeString(this.liveId);
        dest.writeString(this.userId);
        dest.writeInt(this.auditState);
        dest.writeString(this.content);
        dest.writeString(this.userHead);
        // The same flags are handed down so the nested objects are written in the same context as
        // this comment.
        dest.writeParcelable(this.giftRecord, flags);
        dest.writeParcelable(this.activityInfo, flags);
        dest.writeString(this.newUserName);
        dest.writeString(this.siteId);
        dest.writeString(this.id);
        dest.writeString(this.giftRecordId);
        dest.writeString(this.dftName);
        dest.writeInt(this.highFlag);
    }

    public LiveCommentBean() {
    }

    /**
     * Builds a new comment from a parcel by the same steps, in the same order, as readFromParcel.
     * CREATOR reaches it through createFromParcel.
     */
    protected LiveCommentBean(Parcel in) {
        this.createtime = in.readString();
        this.isShield = in.readInt();
        this.timeStr = in.readString();
        this.userTel = in.readString();
        this.type = in.readInt();
        this.userName = in.readString();
        this.liveId = in.readString();
        this.userId = in.readString();
        this.auditState = in.readInt();
        this.content = in.readString();
        this.userHead = in.readString();
        this.giftRecord = in.readParcelable(GiftRecordEntity.class.getClassLoader());
        this.activityInfo = in.readParcelable(ActivityInfoBean.class.getClassLoader());
        this.newUserName = in.readString();
        this.siteId = in.readString();
        this.id = in.readString();
        this.giftRecordId = in.readString();
        this.dftName = in.readString();
        this.highFlag = in.readInt();
    }

    public static final Parcelable.Creator<LiveCommentBean> CREATOR = new Parcelable
            .Creator<LiveCommentBean>() {
        @Override
        public LiveCommentBean createFromParcel(Parcel source) {
            return new LiveCommentBean(source);
        }

        @Override
        public LiveCommentBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null, for code that reads
            // arrays of comments.
            return new LiveCommentBean[size];
        }
    };

}
