/*
 * Holds the fields for posting a comment or a reply on a program or channel, and moves them two
 * ways: getMap turns them into string request parameters, while writeToParcel and the Parcel
 * constructor carry the whole object between Android components. The Parcel data holds the base
 * class fields first, then this class's fields in a fixed order, and both readers must read them
 * back in that same order.
 */
package com.solmelio.gansu.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * 发布评论
 */
public class AddRTFCommandParams extends BaseParam {

    private String phone;//手机号
    private String txt;//评论内容
    private String programId;//节目id
    private String channelId;//频道id
    private String commentType;
    /**
     * Defaults to an empty string, so a comment with no reply target still sends "replyId" and
     * "replyUserId" as empty values rather than null.
     */
    private String replyId = ""; //回复评论id
    private String replyUserId = "";//回复用户
    private int type;
    // 不写入请求参数，只随 Parcel 传递
    private boolean forcePublish;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public boolean isForcePublish() {
        return forcePublish;
    }

    public void setForcePublish(boolean forcePublish) {
        this.forcePublish = forcePublish;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
    }

    public AddRTFCommandParams() {
    }

    public String getPhone() {
        return phone;
    }

    public String getTxt() {
        return txt;
    }

    public String getProgramId() {
        return programId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getCommentType() {
        return commentType;
    }

    public String getReplyId() {
        return replyId;
    }

    public String getReplyUserId() {
        return replyUserId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The return value is dropped; the entries below go into the inherited map field, which is
        // what gets returned, and any key the base method also set is replaced here.
        super.getMap();
        map.put("phone", phone);
        map.put("txt", txt);
        map.put("programId", programId);
        map.put("channelId", channelId);
        map.put("commentType", commentType);
        map.put("replyId", replyId);
        map.put("replyUserId", replyUserId);
        // Sent as a decimal string, so an unset type goes out as "0".
        map.put("type", String.valueOf(type));
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.phone);
        dest.writeString(this.txt);
        dest.writeString(this.programId);
        dest.writeString(this.channelId);
        dest.writeString(this.commentType);
        dest.writeString(this.replyId);
        dest.writeString(this.replyUserId);
        dest.writeInt(this.type);
        // Stored as one byte, 1 for true and 0 for false; both readers treat any non-zero byte as
        // true.
        dest.writeByte(this.forcePublish ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads only this class's fields and not the base part, so the source must already be
     * positioned just past the base class data that writeToParcel writes first.
     */
    public void readFromParcel(Parcel source) {
        this.phone = source.readString();
        this.txt = source.readString();
        this.programId = source.readString();
        this.channelId = source.readString();
        this.commentType = source.readString();
        this.replyId = source.readString();
        this.replyUserId = source.readString();
        this.type = source.readInt();
        this.forcePublish = source.readByte() != 0;
    }

    /**
     * Called by CREATOR; super(in) must consume the base fields before these reads, and the read
     * order must match writeToParcel exactly, or every later field gets the wrong value.
     */
    protected AddRTFCommandParams(Parcel in) {
        super(in);
        this.phone = in.readString();
        this.txt = in.readString();
        this.programId = in.readString();
        this.channelId = in.readString();
        this.commentType = in.readString();
        this.replyId = in.readString();
        this.replyUserId = in.readString();
        this.type = in.readInt();
        this.forcePublish = in.readByte() != 0;
    }

    /**
     * Android uses this public static field to rebuild the object from a Parcel and to allocate
     * typed arrays.
     */
    public static final Parcelable.Creator<AddRTFCommandParams> CREATOR = new Parcelable.Creator<AddRTFCommandParams>() {
        @Override
        public AddRTFCommandParams createFromParcel(Parcel source) {
            return new AddRTFCommandParams(source);
        }

        @Override
        public AddRTFCommandParams[] newArray(int size) {
            return new AddRTFCommandParams[size];
        }
    };
}
