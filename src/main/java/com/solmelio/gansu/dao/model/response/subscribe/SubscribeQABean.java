/*
 * Represents one question entry: its author, the media it is addressed to, price and payment
 * state, attachments and praise data. Its follow-up items are held as a list of
 * SubscribeQAChildBean. Most accessors return fields unchanged; getList, getPraiseCount and
 * getPrice derive their results, and getPrice also writes back to price. writeToParcel writes the
 * base-class fields first and then this class's fields in an order unlike the declaration order,
 * with siteId last. The Parcel constructor reads them in that exact order and rebuilds the child
 * list through SubscribeQAChildBean.CREATOR.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class SubscribeQABean extends BaseResponse {

    private String content;
    private String createTime;
    private int duration;
    private String fileUrl;
    private List<String> files;
    private String id;
    private String isPaid;
    private String mediaId;
    private String mediaName;
    private String mediaPortrait;
    private String mediaRank;
    /**
     * price is stored as text but getPrice returns it as an int. Only a whole-number string, an
     * empty string or null can be read back without an exception.
     */
    private String price;
    private String readState;
    private String siteId;
    private String userId;
    private String userName;
    private String userPortrait;
    private String userSign;
    private int praiseCount;
    /**
     * getPraiseCount compares isPraise against 1. Any other value leaves praiseCount as it is.
     */
    private int isPraise;
    private int category;
    private String state;
    private List<SubscribeQAChildBean> list;

    public int getCategory() {
        return category;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDuration() {
        return duration;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public List<String> getFiles() {
        return files;
    }

    public String getId() {
        return id;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public List<SubscribeQAChildBean> getList() {
        // A null list gives a fresh empty ArrayList on every call while the field stays null.
        // Items added to that returned list are therefore lost; call setList to keep them.
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getMediaName() {
        return mediaName;
    }

    public String getMediaPortrait() {
        return mediaPortrait;
    }

    public String getMediaRank() {
        return mediaRank;
    }

    public int getPraiseCount() {
        // When isPraise is 1, the count is raised to at least 1, so a praised entry never shows a
        // count below 1. For example, praiseCount 0 gives 1, praiseCount -2 gives 1 and
        // praiseCount 7 gives 7. With isPraise 0, a praiseCount of 0 stays 0.
        if (getIsPraise() == 1) {
            return  praiseCount > 0 ? praiseCount : 1;
        } else {
            return praiseCount;
        }
    }

    public int getPrice() {
        // An empty or null price is replaced by "0" in the field itself, so later toString and
        // writeToParcel show "0" too. Integer.valueOf then parses the text: "12" gives 12, while
        // "9.9" or non-numeric text throws NumberFormatException.
        if (TextUtils.isEmpty(price)) {
            price = "0";
        }
        return Integer.valueOf(price);
    }

    public String getReadState() {
        return readState;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getState() {
        return state;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPortrait() {
        return userPortrait;
    }

    public String getUserSign() {
        return userSign;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsPaid(String isPaid) {
        this.isPaid = isPaid;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setList(List<SubscribeQAChildBean> list) {
        this.list = list;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public void setMediaPortrait(String mediaPortrait) {
        this.mediaPortrait = mediaPortrait;
    }

    public void setMediaRank(String mediaRank) {
        this.mediaRank = mediaRank;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setReadState(String readState) {
        this.readState = readState;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPortrait(String userPortrait) {
        this.userPortrait = userPortrait;
    }

    public void setUserSign(String userSign) {
        this.userSign = userSign;
    }

    public SubscribeQABean() {
    }

    @Override
    public String toString() {
        // Prints every scalar field and files, but leaves out siteId and the child list.
        return "SubscribeQABean{" +
                "id='" + id + '\'' +
                ", content='" + content + '\'' +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", userPortrait='" + userPortrait + '\'' +
                ", mediaId='" + mediaId + '\'' +
                ", mediaName='" + mediaName + '\'' +
                ", mediaPortrait='" + mediaPortrait + '\'' +
                ", mediaRank='" + mediaRank + '\'' +
                ", price='" + price + '\'' +
                ", isPaid='" + isPaid + '\'' +
                ", readState='" + readState + '\'' +
                ", files=" + files +
                ", createTime='" + createTime + '\'' +
                ", userSign='" + userSign + '\'' +
                ", praiseCount=" + praiseCount +
                ", isPraise=" + isPraise +
                ", fileUrl='" + fileUrl + '\'' +
                ", category=" + category +
                ", duration=" + duration +
                ", state='" + state + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base-class fields come first because the constructor reads them through super(in)
        // before id.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.content);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.userPortrait);
        dest.writeString(this.mediaId);
        dest.writeString(this.mediaName);
        dest.writeString(this.mediaPortrait);
        dest.writeString(this.mediaRank);
        dest.writeString(this.price);
        dest.writeString(this.isPaid);
        dest.writeString(this.readState);
        // writeStringList pairs with createStringArrayList in the constructor. A null files list
        // is read back as null.
        dest.writeStringList(this.files);
        dest.writeString(this.createTime);
        dest.writeString(this.userSign);
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.isPraise);
        dest.writeString(this.fileUrl);
        dest.writeInt(this.category);
        dest.writeInt(this.duration);
        dest.writeString(this.state);
        // Each child is written by its own writeToParcel. siteId comes after the list, so the
        // reader must consume the whole list correctly before it reaches siteId.
        dest.writeTypedList(this.list);
        dest.writeString(this.siteId);
    }

    /**
     * Reads in the exact order writeToParcel writes. Moving one line here without moving the
     * matching write shifts every later field.
     */
    protected SubscribeQABean(Parcel in) {
        super(in);
        this.id = in.readString();
        this.content = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
        this.userPortrait = in.readString();
        this.mediaId = in.readString();
        this.mediaName = in.readString();
        this.mediaPortrait = in.readString();
        this.mediaRank = in.readString();
        this.price = in.readString();
        this.isPaid = in.readString();
        this.readState = in.readString();
        this.files = in.createStringArrayList();
        this.createTime = in.readString();
        this.userSign = in.readString();
        this.praiseCount = in.readInt();
        this.isPraise = in.readInt();
        this.fileUrl = in.readString();
        this.category = in.readInt();
        this.duration = in.readInt();
        this.state = in.readString();
        // Rebuilds the children with SubscribeQAChildBean.CREATOR. The child's read and write
        // orders must also match, or this entry's trailing siteId is read from the wrong place.
        this.list = in.createTypedArrayList(SubscribeQAChildBean.CREATOR);
        this.siteId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * QueryQuestionByCodeBean uses this to rebuild its list entries. newArray returns an array of
     * nulls.
     */
    public static final Parcelable.Creator<SubscribeQABean> CREATOR = new Parcelable.Creator<SubscribeQABean>() {
        @Override
        public SubscribeQABean createFromParcel(Parcel source) {
            return new SubscribeQABean(source);
        }

        @Override
        public SubscribeQABean[] newArray(int size) {
            return new SubscribeQABean[size];
        }
    };
}
