/*
 * Holds one answer entry as flat string and int fields and lets it travel between Android
 * components as a Parcelable. writeToParcel and the protected Parcel constructor handle the same
 * nineteen fields in one fixed order, and CREATOR calls that constructor when a parcel is
 * unpacked. Most accessors return the fields as stored; getContent and getPraiseCount shape their
 * values for display.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class AnswerBean implements Parcelable {

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.content);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.userPortrait);
        dest.writeString(this.mediaId);
        dest.writeString(this.mediaName);
        dest.writeString(this.mediaPortrait);
        dest.writeString(this.mediaRank);
        // writeStringList records a null list as a length of -1, which createStringArrayList turns
        // back into null, so a missing file list stays null instead of becoming empty.
        dest.writeStringList(this.files);
        dest.writeString(this.state);
        dest.writeInt(this.readState);
        dest.writeString(this.createTime);
        dest.writeString(this.userSign);
        dest.writeString(this.praiseCount);
        dest.writeInt(this.isPraise);
        dest.writeString(this.fileUrl);
        dest.writeInt(this.category);
        dest.writeInt(this.duration);
    }

    public AnswerBean() {
    }

    /**
     * Reads exactly the sequence writeToParcel wrote; the readInt and readString calls must line
     * up one for one with the write calls above.
     */
    protected AnswerBean(Parcel in) {
        this.id = in.readString();
        this.content = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
        this.userPortrait = in.readString();
        this.mediaId = in.readString();
        this.mediaName = in.readString();
        this.mediaPortrait = in.readString();
        this.mediaRank = in.readString();
        this.files = in.createStringArrayList();
        this.state = in.readString();
        this.readState = in.readInt();
        this.createTime = in.readString();
        this.userSign = in.readString();
        this.praiseCount = in.readString();
        this.isPraise = in.readInt();
        this.fileUrl = in.readString();
        this.category = in.readInt();
        this.duration = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AnswerBean> CREATOR = new Creator<AnswerBean>() {
        @Override
        public AnswerBean createFromParcel(Parcel source) {
            return new AnswerBean(source);
        }

        @Override
        public AnswerBean[] newArray(int size) {
            return new AnswerBean[size];
        }
    };

    private String id;
    private String content;
    private String userId;
    private String userName;
    private String userPortrait;
    private String mediaId;
    private String mediaName;
    private String mediaPortrait;
    private String mediaRank;
    private List<String> files;
    private String state;
    private int readState;
    private String createTime;
    private String userSign;
    /**
     * Kept as a string, so getPraiseCount compares it to the text "0" rather than to a number.
     */
    private String praiseCount;
    /**
     * Compared against 1 in getPraiseCount; any other value leaves the stored praise count
     * untouched.
     */
    private int isPraise;
    private String fileUrl;
    private int category;
    private int duration;

    public int getCategory() {
        return category;
    }

    public String getContent() {
        // Null and empty content both come back as an empty string, so callers can use the result
        // without a null check.
        return TextUtils.isEmpty(this.content) ? "" : content;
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

    public int getIsPraise() {
        return isPraise;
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

    public String getPraiseCount() {
        // Keeps the shown count consistent with the praise flag: if isPraise is 1 but the stored
        // count is missing or "0", it reports "1". For example, isPraise 1 with "0" gives "1",
        // isPraise 1 with "7" gives "7", and isPraise 0 with "0" gives "0".
        if (getIsPraise() == 1 && (TextUtils.isEmpty(praiseCount) || TextUtils.equals("0", praiseCount))) {
            return "1";
        }
        return praiseCount;
    }

    public int getReadState() {
        return readState;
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

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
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

    public void setPraiseCount(String praiseCount) {
        // Stores the raw count; the adjustment for a praised entry happens only when it is read
        // through getPraiseCount.
        this.praiseCount = praiseCount;
    }

    public void setReadState(int readState) {
        this.readState = readState;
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
}
