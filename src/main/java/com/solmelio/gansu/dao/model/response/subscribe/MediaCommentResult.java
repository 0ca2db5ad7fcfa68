/*
 * Carries a single comment: its text, the author's name and portrait, and the creation time, all
 * as strings on top of the BaseResponse fields. Parceling writes the base part first and then the
 * four strings. The Parcel constructor reads them back in that same order, so reordering either
 * side shifts every later value.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class MediaCommentResult extends BaseResponse {
    private String content;
    private String userName;
    private String userPortrait;
    private String createTime;

    public MediaCommentResult() {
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must run before the four strings, matching super(in) in the constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.content);
        dest.writeString(this.userName);
        dest.writeString(this.userPortrait);
        dest.writeString(this.createTime);
    }

    protected MediaCommentResult(Parcel in) {
        super(in);
        // Read in write order: content, userName, userPortrait, createTime; a null string written
        // here reads back as null.
        this.content = in.readString();
        this.userName = in.readString();
        this.userPortrait = in.readString();
        this.createTime = in.readString();
    }

    public static final Creator<MediaCommentResult> CREATOR = new Creator<MediaCommentResult>() {
        @Override
        public MediaCommentResult createFromParcel(Parcel source) {
            return new MediaCommentResult(source);
        }

        @Override
        public MediaCommentResult[] newArray(int size) {
            return new MediaCommentResult[size];
        }
    };
}
