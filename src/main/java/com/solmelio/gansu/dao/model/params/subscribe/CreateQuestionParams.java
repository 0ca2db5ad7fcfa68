/*
 * Collects the fields for creating a question and exposes them as a request map or through a
 * Parcel. getMap always sends mediaId, type, openIntention and a category computed from
 * questionMediaId. It adds content, fileIds, pid, questionMediaId and duration only when they hold
 * a value. The stored category field is only parcelled and returned by getCategory, while the
 * map's category is derived again on each call. writeToParcel and the protected constructor share
 * one field order that must stay in step.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * @description 新增提问
 */
public class CreateQuestionParams extends BaseParam {
    private String content;
    private String fileIds;
    private String questionMediaId;
    private int category = 1;
    private int duration;
    private String mediaId;
    private int type;
    private String pid;
    private int openIntention;  // 开放意向

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("mediaId", mediaId);
        map.put("type", String.valueOf(type));
        // openIntention is always sent; if it was never set, it goes as "0".
        map.put("openIntention", String.valueOf(openIntention));
        // The sent category ignores the category field. For example, questionMediaId null or ""
        // gives "1", and questionMediaId "m7" gives "2", even after setCategory(5).
        map.put("category", String.valueOf(TextUtils.isEmpty(questionMediaId) ? 1 : 2));
        // Only a positive duration is sent; 0, the default, leaves the key out.
        if (duration > 0) {
            map.put("duration", String.valueOf(duration));
        }
        // Each optional string from here on is skipped when null or empty, so the request carries
        // only the keys that have content.
        if (!TextUtils.isEmpty(content)) {
            map.put("content", content);
        }
        if (!TextUtils.isEmpty(fileIds)) {
            map.put("fileIds", fileIds);
        }
        if (!TextUtils.isEmpty(pid)) {
            map.put("pid", pid);
        }
        if (!TextUtils.isEmpty(questionMediaId)) {
            map.put("questionMediaId", questionMediaId);
        }
        return map;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFileIds() {
        return fileIds;
    }

    public void setFileIds(String fileIds) {
        this.fileIds = fileIds;
    }

    public String getQuestionMediaId() {
        return questionMediaId;
    }

    public void setQuestionMediaId(String questionMediaId) {
        this.questionMediaId = questionMediaId;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getOpenIntention() {
        return openIntention;
    }

    public void setOpenIntention(int openIntention) {
        this.openIntention = openIntention;
    }

    public CreateQuestionParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.content);
        dest.writeString(this.fileIds);
        dest.writeString(this.questionMediaId);
        dest.writeInt(this.category);
        dest.writeInt(this.duration);
        dest.writeString(this.mediaId);
        dest.writeInt(this.type);
        dest.writeString(this.pid);
        dest.writeInt(this.openIntention);
    }

    /**
     * The mixed string and int reads follow writeToParcel exactly: content, fileIds,
     * questionMediaId, category, duration, mediaId, type, pid, openIntention. Reading an int where
     * a string was written would misalign every later field.
     */
    protected CreateQuestionParams(Parcel in) {
        super(in);
        this.content = in.readString();
        this.fileIds = in.readString();
        this.questionMediaId = in.readString();
        this.category = in.readInt();
        this.duration = in.readInt();
        this.mediaId = in.readString();
        this.type = in.readInt();
        this.pid = in.readString();
        this.openIntention = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CreateQuestionParams> CREATOR = new Parcelable.Creator<CreateQuestionParams>() {
        @Override
        public CreateQuestionParams createFromParcel(Parcel source) {
            return new CreateQuestionParams(source);
        }

        @Override
        public CreateQuestionParams[] newArray(int size) {
            return new CreateQuestionParams[size];
        }
    };
}
