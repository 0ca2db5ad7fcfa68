/*
 * Identifies a comment and a user for both the add and delete praise requests. getMap puts
 * commentId and userId into the inherited map before the superclass call, and the parcel stores
 * them after the base fields.
 */
package com.solmelio.gansu.dao.model.params.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of addPraise (bbsapi/api/contentComment/addPraise), deletePraise
 * (bbsapi/api/contentComment/delPraise).
 */
public class CommentPraiseParams extends BaseParam {

    private String commentId;
    private String userId;

    public CommentPraiseParams() {
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Unset ids are put as null values; a second getMap call replaces these two entries rather
        // than adding new ones.
        map.put("commentId", commentId);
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
        dest.writeString(this.commentId);
        dest.writeString(this.userId);
    }

    protected CommentPraiseParams(Parcel in) {
        super(in);
        // Order matches writeToParcel: commentId first, then userId.
        this.commentId = in.readString();
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<CommentPraiseParams> CREATOR = new Parcelable.Creator<CommentPraiseParams>() {
        @Override
        public CommentPraiseParams createFromParcel(Parcel source) {
            return new CommentPraiseParams(source);
        }

        @Override
        public CommentPraiseParams[] newArray(int size) {
            return new CommentPraiseParams[size];
        }
    };
}
