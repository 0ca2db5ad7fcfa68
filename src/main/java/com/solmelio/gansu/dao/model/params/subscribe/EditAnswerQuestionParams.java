/*
 * Holds the fields for editing an existing answer, identified by id, and turns them into a request
 * map or a Parcel. getMap puts a fixed userId entry next to content, askUserId, mediaId and id.
 * The four fields are parcelled in declaration order and read back in that same order after the
 * base class part.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class EditAnswerQuestionParams extends BaseParam {
    private String content;
    private String askUserId;
    private String mediaId;
    private String id;

    @Override
    public HashMap<String, String> getMap() {
        // userId is taken from no field; it is put with the same constant on every call. The other
        // four keys are always present, even when their fields are null.
        super.getMap();
        map.put("userId", "");
        map.put("content", content);
        map.put("askUserId", askUserId);
        map.put("mediaId", mediaId);
        map.put("id", id);
        return map;
    }

    public String getAskUserId() {
        return askUserId;
    }

    public void setAskUserId(String askUserId) {
        this.askUserId = askUserId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public EditAnswerQuestionParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.content);
        dest.writeString(this.askUserId);
        dest.writeString(this.mediaId);
        dest.writeString(this.id);
    }

    /**
     * Reads content, askUserId, mediaId and id in the order written. userId is not parcelled
     * because getMap puts it again on each call.
     */
    protected EditAnswerQuestionParams(Parcel in) {
        super(in);
        this.content = in.readString();
        this.askUserId = in.readString();
        this.mediaId = in.readString();
        this.id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<EditAnswerQuestionParams> CREATOR = new Parcelable.Creator<EditAnswerQuestionParams>() {
        @Override
        public EditAnswerQuestionParams createFromParcel(Parcel source) {
            return new EditAnswerQuestionParams(source);
        }

        @Override
        public EditAnswerQuestionParams[] newArray(int size) {
            return new EditAnswerQuestionParams[size];
        }
    };
}
