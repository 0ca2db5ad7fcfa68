/*
 * Collects the fields for an answer to a question and turns them into a request map or a Parcel.
 * getMap always sends content, askUserId, mediaId, type, pid and category, and adds fileIds,
 * questionMediaId and duration only when they hold a value. Building the map can also change the
 * object: when questionMediaId is non-empty, the category field itself is rewritten to 2. The
 * Parcel constructor must read the fields in the order writeToParcel writes them.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class AnswerQuestionParams extends BaseParam {
    private String content;
    private String fileIds;
    private String askUserId;
    private String mediaId;
    private String pid;
    private String questionMediaId;
    private int type;
    private int category = 1; // 有 questionMediaId 时置为 2
    private int duration;

    /**
     * The order of steps matters: category is put last, after the questionMediaId check, so the
     * map carries the updated value. Example: with category 1 and questionMediaId "q1", both the
     * map and the field get category 2. With questionMediaId null, the field keeps whatever it
     * held, so a 2 set earlier is still sent.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("content", content);
        map.put("askUserId", askUserId);
        map.put("mediaId", mediaId);
        // type is an int, so it is always sent, as "0" when never set.
        map.put("type", String.valueOf(type));
        map.put("pid", pid);
        if (!TextUtils.isEmpty(fileIds)) {
            map.put("fileIds", fileIds);
        }
        if (!TextUtils.isEmpty(questionMediaId)) {
            map.put("questionMediaId", questionMediaId);
            // The field is assigned, not a local, so a later getCategory or writeToParcel also
            // returns 2; nothing in this class sets it back to 1.
            category = 2;
        }
        // Zero or negative durations are left out of the map; for example, duration 0 sends no
        // duration key.
        if (duration > 0) {
            map.put("duration", String.valueOf(duration));
        }
        map.put("category", String.valueOf(category));
        return map;
    }

    public String getFileIds() {
        return fileIds;
    }

    public void setFileIds(String fileIds) {
        this.fileIds = fileIds;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getAskUserId() {
        return askUserId;
    }

    public void setAskUserId(String askUserId) {
        this.askUserId = askUserId;
    }

    public String getQuestionMediaId() {
        return questionMediaId;
    }

    public void setQuestionMediaId(String questionMediaId) {
        this.questionMediaId = questionMediaId;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public AnswerQuestionParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.content);
        dest.writeString(this.fileIds);
        dest.writeString(this.askUserId);
        dest.writeString(this.mediaId);
        dest.writeString(this.pid);
        dest.writeString(this.questionMediaId);
        dest.writeInt(this.type);
        // category is parcelled as it stands, so it reflects any change made by an earlier getMap
        // call.
        dest.writeInt(this.category);
        dest.writeInt(this.duration);
    }

    /**
     * Reads the six strings and then the three ints in the same order writeToParcel used, after
     * the base class data.
     */
    protected AnswerQuestionParams(Parcel in) {
        super(in);
        this.content = in.readString();
        this.fileIds = in.readString();
        this.askUserId = in.readString();
        this.mediaId = in.readString();
        this.pid = in.readString();
        this.questionMediaId = in.readString();
        this.type = in.readInt();
        this.category = in.readInt();
        this.duration = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AnswerQuestionParams> CREATOR = new Parcelable.Creator<AnswerQuestionParams>() {
        @Override
        public AnswerQuestionParams createFromParcel(Parcel source) {
            return new AnswerQuestionParams(source);
        }

        @Override
        public AnswerQuestionParams[] newArray(int size) {
            return new AnswerQuestionParams[size];
        }
    };
}
