/*
 * Holds a top-level comment's content id, text and forcePublish flag, and turns them into a
 * request map or a Parcel. getMap adds contentId and content after super.getMap() and leaves the
 * flag out. The flag is carried only by its getter and setter and by the Parcel, where it is
 * written last as one byte.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class MAddFirstCommentParams extends BaseParam {
    private String contentId;
    private String content;
    private boolean forcePublish;// 忽略评论不当提示

    /**
     * Both keys are always put, even when null; nothing in this method checks for empty text.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("contentId", contentId);
        map.put("content", content);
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

    public MAddFirstCommentParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
        dest.writeString(this.content);
        dest.writeByte(this.forcePublish ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads contentId, content and then the flag byte, matching writeToParcel; any non-zero byte
     * becomes true.
     */
    protected MAddFirstCommentParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
        this.content = in.readString();
        this.forcePublish = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MAddFirstCommentParams> CREATOR = new Parcelable.Creator<MAddFirstCommentParams>() {
        @Override
        public MAddFirstCommentParams createFromParcel(Parcel source) {
            return new MAddFirstCommentParams(source);
        }

        @Override
        public MAddFirstCommentParams[] newArray(int size) {
            return new MAddFirstCommentParams[size];
        }
    };
}
