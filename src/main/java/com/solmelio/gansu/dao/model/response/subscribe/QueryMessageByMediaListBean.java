/*
 * One message tied to a media id. It has the sender's portrait and name, a creation time, the
 * message content, and a reply content. It implements Parcelable directly, so its parcel is just
 * seven strings in declaration order. The Parcel constructor must read them in that same order.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Has no base class part, so nothing precedes id in the parcel.
 */
public class QueryMessageByMediaListBean implements Parcelable {
    private String id;
    private String mediaId;
    private String userPortrait;
    private String userName;
    private String createTime;
    private String content;
    private String replyContent;

    public QueryMessageByMediaListBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getUserPortrait() {
        return userPortrait;
    }

    public void setUserPortrait(String userPortrait) {
        this.userPortrait = userPortrait;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is id, mediaId, userPortrait, userName, createTime, content, replyContent; the
        // constructor follows the same sequence.
        dest.writeString(this.id);
        dest.writeString(this.mediaId);
        dest.writeString(this.userPortrait);
        dest.writeString(this.userName);
        dest.writeString(this.createTime);
        dest.writeString(this.content);
        // Last value written, so a new field should be added after it on both sides.
        dest.writeString(this.replyContent);
    }

    protected QueryMessageByMediaListBean(Parcel in) {
        // All seven are strings, so a misordered read gives no error; it just puts each value into
        // the wrong field.
        this.id = in.readString();
        this.mediaId = in.readString();
        this.userPortrait = in.readString();
        this.userName = in.readString();
        this.createTime = in.readString();
        this.content = in.readString();
        this.replyContent = in.readString();
    }

    public static final Creator<QueryMessageByMediaListBean> CREATOR = new Creator<QueryMessageByMediaListBean>() {
        @Override
        public QueryMessageByMediaListBean createFromParcel(Parcel source) {
            return new QueryMessageByMediaListBean(source);
        }

        @Override
        public QueryMessageByMediaListBean[] newArray(int size) {
            return new QueryMessageByMediaListBean[size];
        }
    };
}
