/*
 * Represents one child item nested under a SubscribeQABean: its own author, an answering user,
 * media data, attachments and the ints category, duration, state and type, carried as a
 * Parcelable. Its accessors store and return fields unchanged. writeToParcel writes the base-class
 * fields, then all sixteen strings, then the four ints, then the files list. The Parcel
 * constructor reads in exactly that grouped order, not in declaration order.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class SubscribeQAChildBean extends BaseResponse {

    private String answerUserId;
    private String answerUserName;
    private int category;
    private String content;
    private String createTime;
    private int duration;
    private String fileUrl;
    private String id;
    private String mediaId;
    private String mediaName;
    private String mediaPortrait;
    private String mediaRank;
    private String pid;
    private String siteId;
    /**
     * state is an int here, while SubscribeQABean keeps its state as a String, so the value cannot
     * be copied across between them directly.
     */
    private int state;
    private int type;
    private String userId;
    private String userName;
    private String userPortrait;
    private String userSign;
    /**
     * files is written last. A null list is read back as null, not as an empty list.
     */
    private List<String> files;

    public String getAnswerUserId() {
        return answerUserId;
    }

    public String getAnswerUserName() {
        return answerUserName;
    }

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

    public String getPid() {
        return pid;
    }

    public String getSiteId() {
        return siteId;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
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

    public void setAnswerUserId(String answerUserId) {
        this.answerUserId = answerUserId;
    }

    public void setAnswerUserName(String answerUserName) {
        this.answerUserName = answerUserName;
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

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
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

    public SubscribeQAChildBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields must be first because the constructor consumes them through super(in).
        // The parent SubscribeQABean relies on each child reading back exactly what it wrote,
        // because the parent's siteId follows the child list.
        super.writeToParcel(dest, flags);
        // The strings are grouped as both answer-user fields, content, createTime, fileUrl, id,
        // the four media fields, pid, siteId, and then the four user fields.
        dest.writeString(this.answerUserId);
        dest.writeString(this.answerUserName);
        dest.writeString(this.content);
        dest.writeString(this.createTime);
        dest.writeString(this.fileUrl);
        dest.writeString(this.id);
        dest.writeString(this.mediaId);
        dest.writeString(this.mediaName);
        dest.writeString(this.mediaPortrait);
        dest.writeString(this.mediaRank);
        dest.writeString(this.pid);
        dest.writeString(this.siteId);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.userPortrait);
        dest.writeString(this.userSign);
        // The ints follow all the strings, in the order category, duration, state, type, rather
        // than interleaved as the fields are declared.
        dest.writeInt(this.category);
        dest.writeInt(this.duration);
        dest.writeInt(this.state);
        dest.writeInt(this.type);
        dest.writeStringList(this.files);
    }

    /**
     * Mirrors writeToParcel line for line. A field added to only one side shifts every value read
     * after it, including the parent's trailing siteId.
     */
    protected SubscribeQAChildBean(Parcel in) {
        super(in);
        this.answerUserId = in.readString();
        this.answerUserName = in.readString();
        this.content = in.readString();
        this.createTime = in.readString();
        this.fileUrl = in.readString();
        this.id = in.readString();
        this.mediaId = in.readString();
        this.mediaName = in.readString();
        this.mediaPortrait = in.readString();
        this.mediaRank = in.readString();
        this.pid = in.readString();
        this.siteId = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
        this.userPortrait = in.readString();
        this.userSign = in.readString();
        this.category = in.readInt();
        this.duration = in.readInt();
        this.state = in.readInt();
        this.type = in.readInt();
        // createStringArrayList pairs with the writeStringList call that ends writeToParcel.
        this.files = in.createStringArrayList();
    }

    /**
     * None of the fields is a file descriptor, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * SubscribeQABean passes this to createTypedArrayList to rebuild its children. newArray gives
     * an array of nulls.
     */
    public static final Parcelable.Creator<SubscribeQAChildBean> CREATOR = new Parcelable.Creator<SubscribeQAChildBean>() {
        @Override
        public SubscribeQAChildBean createFromParcel(Parcel source) {
            return new SubscribeQAChildBean(source);
        }

        @Override
        public SubscribeQAChildBean[] newArray(int size) {
            return new SubscribeQAChildBean[size];
        }
    };
}
