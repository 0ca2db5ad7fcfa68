/*
 * Holds one comment-list payload whose list field holds more instances of this same class, so a
 * page response and each row in it share one shape. Instances move between Android components
 * through a Parcel. writeToParcel and the Parcel constructor must handle the fields in exactly the
 * same order, starting with the BaseResponse part. CREATOR rebuilds both the outer object and
 * every nested entry.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class MediaCommentListResponse extends BaseResponse {
    /**
     * Entries of this same type; each one is parceled with its own base fields and its own list,
     * so nesting can go to any depth.
     */
    private List<MediaCommentListResponse> list;
    private String contentId;
    private int contentType;
    private int mListpattern;
    private String contentTitle;
    private String content;
    private String userName;
    private String userPortrait;
    private String createTime;
    /**
     * Kept with the data and carried through the parcel as one byte, so it survives a round trip.
     */
    private boolean expand;

    public MediaCommentListResponse() {
    }

    public List<MediaCommentListResponse> getList() {
        return list;
    }

    public void setList(List<MediaCommentListResponse> list) {
        this.list = list;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getmListpattern() {
        return mListpattern;
    }

    public void setmListpattern(int mListpattern) {
        this.mListpattern = mListpattern;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPortrait() {
        return userPortrait;
    }

    public void setUserPortrait(String userPortrait) {
        this.userPortrait = userPortrait;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields are written first because the Parcel constructor calls super(in) first to
        // read them back from the same position.
        super.writeToParcel(dest, flags);
        // A null list is written as a length of -1, and createTypedArrayList turns that back into
        // null rather than an empty list.
        dest.writeTypedList(this.list);
        dest.writeString(this.contentId);
        dest.writeInt(this.contentType);
        dest.writeInt(this.mListpattern);
        dest.writeString(this.contentTitle);
        dest.writeString(this.content);
        dest.writeString(this.userName);
        dest.writeString(this.userPortrait);
        dest.writeString(this.createTime);
        // For example, true is written as 1 and read back as true, because the constructor treats
        // any nonzero byte as true.
        dest.writeByte(this.expand ? (byte) 1 : (byte) 0);
    }

    protected MediaCommentListResponse(Parcel in) {
        super(in);
        // Passing this class's own CREATOR makes each element go through this same constructor, so
        // deeper lists are rebuilt recursively.
        this.list = in.createTypedArrayList(MediaCommentListResponse.CREATOR);
        this.contentId = in.readString();
        this.contentType = in.readInt();
        this.mListpattern = in.readInt();
        this.contentTitle = in.readString();
        this.content = in.readString();
        this.userName = in.readString();
        this.userPortrait = in.readString();
        this.createTime = in.readString();
        this.expand = in.readByte() != 0;
    }

    public static final Creator<MediaCommentListResponse> CREATOR = new Creator<MediaCommentListResponse>() {
        @Override
        public MediaCommentListResponse createFromParcel(Parcel source) {
            return new MediaCommentListResponse(source);
        }

        @Override
        public MediaCommentListResponse[] newArray(int size) {
            return new MediaCommentListResponse[size];
        }
    };
}
