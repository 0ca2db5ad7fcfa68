/*
 * Holds a reply comment's target content id, text, reply id, a first comment id and a forcePublish
 * flag, and turns them into a request map or a Parcel. getMap sends only contentId, content and
 * replyId. firstCommentId and forcePublish are kept only through their getters, setters and the
 * Parcel. writeToParcel and the protected constructor use one shared field order after the base
 * class part.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class MAddChildCommentParams extends BaseParam {
    private String contentId;
    private String content;
    private String replyId;
    private String firstCommentId;
    private boolean forcePublish;// 忽略评论不当提示

    /**
     * The three keys are put unconditionally, so a null replyId still appears in the map with a
     * null value.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("contentId", contentId);
        map.put("content", content);
        map.put("replyId",replyId);
        return map;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isForcePublish() {
        return forcePublish;
    }

    public void setForcePublish(boolean forcePublish) {
        this.forcePublish = forcePublish;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getFirstCommentId() {
        return firstCommentId;
    }

    public void setFirstCommentId(String firstCommentId) {
        this.firstCommentId = firstCommentId;
    }

    public MAddChildCommentParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
        dest.writeString(this.content);
        dest.writeString(this.replyId);
        dest.writeString(this.firstCommentId);
        // forcePublish is the last entry, written as one byte: 1 for true and 0 for false.
        dest.writeByte(this.forcePublish ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads contentId, content, replyId, firstCommentId and the flag byte in write order. A new
     * field must be added at the same position in both this constructor and writeToParcel.
     */
    protected MAddChildCommentParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
        this.content = in.readString();
        this.replyId = in.readString();
        this.firstCommentId = in.readString();
        this.forcePublish = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MAddChildCommentParams> CREATOR = new Parcelable.Creator<MAddChildCommentParams>() {
        @Override
        public MAddChildCommentParams createFromParcel(Parcel source) {
            return new MAddChildCommentParams(source);
        }

        @Override
        public MAddChildCommentParams[] newArray(int size) {
            return new MAddChildCommentParams[size];
        }
    };
}
