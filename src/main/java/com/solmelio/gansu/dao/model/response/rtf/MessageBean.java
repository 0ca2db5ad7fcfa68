/*
 * Describes one message record with eighteen fields: fourteen Strings and four ints. They cover an
 * activity reference, sender and receiver names and images, reply ids, text, times and state
 * values. It implements Parcelable directly with no base class, so its parcel slice is exactly
 * these eighteen values. writeToParcel and the Parcel constructor list them in the same order,
 * mixing writeString and writeInt. Any mismatch in order or type shifts every later read, because
 * a Parcel stores no field names.
 */
package com.solmelio.gansu.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageBean implements Parcelable {
    private String auditTime;
    private String activityId;
    /**
     * activityType and commentType are raw ints. This class maps no values to meanings, and both
     * default to 0.
     */
    private int activityType;
    private int commentType;
    private String id;
    private String createtime;
    /**
     * Stored as an int rather than a boolean, so any int value passes through a parcel unchanged;
     * it is 0 when unset.
     */
    private int isShield;
    private String phone;
    /**
     * replyId and replyUserId may each be null, and a null passes through writeString and
     * readString unchanged.
     */
    private String replyId;
    private String replyUserId;
    private String siteId;
    /**
     * Raw int with no range check; 0 when unset.
     */
    private int state;
    private String toUserName;
    private String toUserHeadImg;
    private String txt;
    private String userId;
    private String userName;
    private String userHeadImg;

    public MessageBean() {
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public int getCommentType() {
        return commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getIsShield() {
        return isShield;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getReplyUserId() {
        return replyUserId;
    }

    public void setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public String getToUserHeadImg() {
        return toUserHeadImg;
    }

    public void setToUserHeadImg(String toUserHeadImg) {
        this.toUserHeadImg = toUserHeadImg;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.auditTime);
        dest.writeString(this.activityId);
        // First int in the slice, at the third position. Reading it with readString instead would
        // misalign all fifteen values after it.
        dest.writeInt(this.activityType);
        dest.writeInt(this.commentType);
        dest.writeString(this.id);
        dest.writeString(this.createtime);
        // isShield sits seventh, between createtime and phone, and the constructor reads it with
        // readInt at that same position.
        dest.writeInt(this.isShield);
        dest.writeString(this.phone);
        dest.writeString(this.replyId);
        dest.writeString(this.replyUserId);
        dest.writeString(this.siteId);
        // state is the twelfth value, after siteId. It is the last int before six trailing
        // Strings.
        dest.writeInt(this.state);
        dest.writeString(this.toUserName);
        dest.writeString(this.toUserHeadImg);
        dest.writeString(this.txt);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.userHeadImg);
    }

    protected MessageBean(Parcel in) {
        this.auditTime = in.readString();
        this.activityId = in.readString();
        this.activityType = in.readInt();
        this.commentType = in.readInt();
        this.id = in.readString();
        this.createtime = in.readString();
        this.isShield = in.readInt();
        this.phone = in.readString();
        this.replyId = in.readString();
        this.replyUserId = in.readString();
        this.siteId = in.readString();
        // Must stay twelfth and must use readInt, matching the write of state.
        this.state = in.readInt();
        this.toUserName = in.readString();
        this.toUserHeadImg = in.readString();
        this.txt = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
        // Last of the eighteen reads; it pairs with the final writeString in writeToParcel.
        this.userHeadImg = in.readString();
    }

    public static final Creator<MessageBean> CREATOR = new Creator<MessageBean>() {
        @Override
        public MessageBean createFromParcel(Parcel source) {
            return new MessageBean(source);
        }

        @Override
        public MessageBean[] newArray(int size) {
            return new MessageBean[size];
        }
    };
}
