/*
 * Gathers the comment text, the target contentId, pid and userId for the add-comment request.
 * getMap copies all four into the inherited map and then calls the superclass getMap.
 * writeToParcel appends them after the base fields, and the protected constructor reads them back
 * in the same order, so the two lists must change together.
 */
package com.solmelio.gansu.dao.model.params.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of addContentComment (bbsapi/api/contentComment/addContentComment).
 */
public class CommentParams extends BaseParam {

    private String content;
    private String contentId;
    /**
     * Sent under the key "pid", exactly as named.
     */
    private String pid;
    private String userId;

    public CommentParams() {
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Each put replaces any earlier value for its key; unset fields are sent as null values.
        map.put("content", content);
        map.put("contentId", contentId);
        map.put("pid", pid);
        map.put("userId", userId);
        super.getMap();
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.content);
        dest.writeString(this.contentId);
        dest.writeString(this.pid);
        dest.writeString(this.userId);
    }

    protected CommentParams(Parcel in) {
        super(in);
        // Reads content, contentId, pid and userId, the same sequence writeToParcel uses.
        this.content = in.readString();
        this.contentId = in.readString();
        this.pid = in.readString();
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<CommentParams> CREATOR = new Parcelable.Creator<CommentParams>() {
        @Override
        public CommentParams createFromParcel(Parcel source) {
            return new CommentParams(source);
        }

        @Override
        public CommentParams[] newArray(int size) {
            return new CommentParams[size];
        }
    };
}
