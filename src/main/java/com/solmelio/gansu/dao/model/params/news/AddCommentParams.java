/*
 * Holds the fields of a request that posts a comment on a content item, optionally as a reply, and
 * flattens them into the inherited request map or into a Parcel. getMap puts the four string
 * fields under their own names and then lets the base class add its entries to the same map.
 * forcePublish is carried only by the Parcel methods. Parceling writes the base fields, four
 * strings and then one byte for the flag, and the protected constructor reads them in that order.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * 添加评论的参数
 */

public class AddCommentParams extends BaseParam {

    private String contentId;
    private String txt;
    private String replyId;
    private String firstCommentId;
    private boolean forcePublish;

    public AddCommentParams() {
    }

    public String getContentId() {
        return contentId;
    }

    public String getFirstCommentId() {
        return firstCommentId;
    }

    /**
     * Null fields are put as null values rather than skipped. super.getMap() runs after these
     * puts, so if the base class writes any of the same keys, its value replaces the one set here.
     * The returned object is the inherited map field itself.
     */
    @Override
    public HashMap<String, String> getMap() {
        map.put("contentId", contentId);
        map.put("txt", txt);
        map.put("replyId",replyId);
        map.put("firstCommentId",firstCommentId);
        super.getMap();
        return map;
    }

    public String getReplyId() {
        return replyId;
    }

    public String getTxt() {
        return txt;
    }

    public boolean isForcePublish() {
        return forcePublish;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setFirstCommentId(String firstCommentId) {
        this.firstCommentId = firstCommentId;
    }

    public void setForcePublish(boolean forcePublish) {
        this.forcePublish = forcePublish;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
        dest.writeString(this.txt);
        dest.writeString(this.replyId);
        dest.writeString(this.firstCommentId);
        // The boolean is stored as a byte, 1 for true and 0 for false. The constructor treats any
        // nonzero byte as true.
        dest.writeByte(this.forcePublish ? (byte) 1 : (byte) 0);
    }

    protected AddCommentParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
        this.txt = in.readString();
        this.replyId = in.readString();
        this.firstCommentId = in.readString();
        this.forcePublish = in.readByte() != 0;
    }

    /**
     * Android uses this to rebuild comment parameters from a Parcel with the protected
     * constructor.
     */
    public static final Parcelable.Creator<AddCommentParams> CREATOR = new Parcelable.Creator<AddCommentParams>() {
        @Override
        public AddCommentParams createFromParcel(Parcel source) {
            return new AddCommentParams(source);
        }

        @Override
        public AddCommentParams[] newArray(int size) {
            return new AddCommentParams[size];
        }
    };
}
