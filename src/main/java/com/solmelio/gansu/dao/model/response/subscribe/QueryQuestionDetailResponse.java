/*
 * Holds a question detail. It carries the asker's id, name, sign and portrait, the content and
 * creation time, the media's id, name, portrait and rank, a price string, a file URL with an
 * integer duration, a list of file strings, counts and flags kept as ints, a share URL, and a
 * category and type. Its list field holds more instances of this same class. Parceling writes the
 * BaseResponse part, then each field in declaration order. The Parcel constructor reads them back
 * in exactly that order, using this class's own CREATOR for the nested list.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class QueryQuestionDetailResponse extends BaseResponse {
    private String userId;
    private String content;
    private String id;
    private String createTime;
    private String mediaName;
    private String mediaId;
    /**
     * Kept as a string, so it round-trips as text with no numeric parsing here.
     */
    private String price;
    private String userPortrait;
    private String fileUrl;
    /**
     * Parceled with writeInt and readInt, so its full int range survives a round trip.
     */
    private int duration;
    private String userName;
    private String userSign;
    /**
     * Stored as an int rather than a boolean, so values other than 0 and 1 also survive parceling
     * unchanged.
     */
    private int isPaid;
    private int isPraise;
    private int praiseCount;
    /**
     * A plain list of strings, written with writeStringList and rebuilt as a new ArrayList, or as
     * null if it was null.
     */
    private List<String> files;
    /**
     * Entries of this same class, each parceled with its own base fields and its own nested list,
     * so nesting can go to any depth.
     */
    private List<QueryQuestionDetailResponse> list;
    private String mediaPortrait;
    private String mediaRank;
    private int category;
    private String shareUrl;
    private int type;

    public QueryQuestionDetailResponse() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMediaName() {
        return mediaName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUserPortrait() {
        return userPortrait;
    }

    public void setUserPortrait(String userPortrait) {
        this.userPortrait = userPortrait;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserSign() {
        return userSign;
    }

    public void setUserSign(String userSign) {
        this.userSign = userSign;
    }

    public int getIsPaid() {
        return isPaid;
    }

    public void setIsPaid(int isPaid) {
        this.isPaid = isPaid;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public List<QueryQuestionDetailResponse> getList() {
        return list;
    }

    public void setList(List<QueryQuestionDetailResponse> list) {
        this.list = list;
    }

    public String getMediaPortrait() {
        return mediaPortrait;
    }

    public void setMediaPortrait(String mediaPortrait) {
        this.mediaPortrait = mediaPortrait;
    }

    public String getMediaRank() {
        return mediaRank;
    }

    public void setMediaRank(String mediaRank) {
        this.mediaRank = mediaRank;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first; the constructor reads them with super(in) before anything else.
        super.writeToParcel(dest, flags);
        dest.writeString(this.userId);
        dest.writeString(this.content);
        dest.writeString(this.id);
        dest.writeString(this.createTime);
        dest.writeString(this.mediaName);
        dest.writeString(this.mediaId);
        dest.writeString(this.price);
        dest.writeString(this.userPortrait);
        dest.writeString(this.fileUrl);
        // Strings and ints alternate in this sequence, so an int read where a string was written,
        // or the reverse, shifts every later field.
        dest.writeInt(this.duration);
        dest.writeString(this.userName);
        dest.writeString(this.userSign);
        dest.writeInt(this.isPaid);
        dest.writeInt(this.isPraise);
        dest.writeInt(this.praiseCount);
        // Each list is written as a length followed by its items, with -1 standing for null.
        dest.writeStringList(this.files);
        // Nested entries are written in full here, between the files list and mediaPortrait.
        dest.writeTypedList(this.list);
        dest.writeString(this.mediaPortrait);
        dest.writeString(this.mediaRank);
        dest.writeInt(this.category);
        dest.writeString(this.shareUrl);
        // Last value written, so any new field belongs after it on both sides.
        dest.writeInt(this.type);
    }

    protected QueryQuestionDetailResponse(Parcel in) {
        super(in);
        this.userId = in.readString();
        this.content = in.readString();
        this.id = in.readString();
        this.createTime = in.readString();
        this.mediaName = in.readString();
        this.mediaId = in.readString();
        this.price = in.readString();
        this.userPortrait = in.readString();
        this.fileUrl = in.readString();
        this.duration = in.readInt();
        this.userName = in.readString();
        this.userSign = in.readString();
        this.isPaid = in.readInt();
        this.isPraise = in.readInt();
        this.praiseCount = in.readInt();
        this.files = in.createStringArrayList();
        // Uses this class's own CREATOR, so each nested entry runs through this same constructor
        // recursively.
        this.list = in.createTypedArrayList(QueryQuestionDetailResponse.CREATOR);
        this.mediaPortrait = in.readString();
        this.mediaRank = in.readString();
        this.category = in.readInt();
        this.shareUrl = in.readString();
        // Final read; it must stay paired with the final write of type.
        this.type = in.readInt();
    }

    public static final Creator<QueryQuestionDetailResponse> CREATOR = new Creator<QueryQuestionDetailResponse>() {
        @Override
        public QueryQuestionDetailResponse createFromParcel(Parcel source) {
            return new QueryQuestionDetailResponse(source);
        }

        @Override
        public QueryQuestionDetailResponse[] newArray(int size) {
            return new QueryQuestionDetailResponse[size];
        }
    };
}
