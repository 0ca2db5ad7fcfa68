/*
 * Holds the fields for posting a comment on a 微记者 item and turns them into a request map or a
 * Parcel. getMap fills the inherited map after calling super.getMap(): shootId and content always,
 * and pid only when it is non-empty, so a comment without a pid leaves that key out. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, after the base
 * class part.
 */
package com.solmelio.gansu.dao.model.params.shot;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/*
 * 微记者详情--新增评论
 * */

public class AddShotCommentParams extends BaseParam {
    private String shootId;// 微记者id
    private String content;// 评论内容
    private String pid;
    private boolean forcePublish;// 忽略评论不当提示

    public String getContent() {
        return content;
    }

    /**
     * shootId and content are put even when null, since HashMap accepts null values; pid null or
     * "" leaves the key out entirely.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("shootId", shootId);
        map.put("content", content);
        if (!TextUtils.isEmpty(pid)) {
            map.put("pid", pid);
        }
        return map;
    }

    public String getPid() {
        return pid;
    }

    public String getShootId() {
        return shootId;
    }

    public boolean isForcePublish() {
        return forcePublish;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setForcePublish(boolean forcePublish) {
        this.forcePublish = forcePublish;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setShootId(String shootId) {
        this.shootId = shootId;
    }

    public AddShotCommentParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.shootId);
        dest.writeString(this.content);
        dest.writeString(this.pid);
        // The boolean is stored as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.forcePublish ? (byte) 1 : (byte) 0);
    }

    /**
     * Must call super first and then read in write order: shootId, content, pid, then the flag
     * byte. Swapping two string reads would put the wrong text in each field without any error.
     */
    protected AddShotCommentParams(Parcel in) {
        super(in);
        this.shootId = in.readString();
        this.content = in.readString();
        this.pid = in.readString();
        this.forcePublish = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AddShotCommentParams> CREATOR = new Parcelable.Creator<AddShotCommentParams>() {
        @Override
        public AddShotCommentParams createFromParcel(Parcel source) {
            return new AddShotCommentParams(source);
        }

        @Override
        public AddShotCommentParams[] newArray(int size) {
            return new AddShotCommentParams[size];
        }
    };
}
