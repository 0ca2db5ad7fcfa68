/*
 * Describes an edit with four strings, the asker's id, the content, an id and the media id, each
 * set by its own setter. getMap flattens them into the inherited map and then calls the base
 * getMap. writeToParcel and the protected constructor move the same four strings in the same
 * order, after the base-class data.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of editAnswerMessage (mpapi/api/mp/question/editAnswerMessage).
 */
public class EditAnswerMessageParams extends BaseParam {

    /**
     * Compared with the answer request, the key set has id where that one has pid: the map keys
     * are askUserId, content, id and mediaId.
     */
    private String askUserId;
    private String content;
    private String id;
    private String mediaId;

    public EditAnswerMessageParams() {
    }

    public void setAskUserId(String askUserId) {
        this.askUserId = askUserId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    @Override
    public HashMap<String, String> getMap() {
        map.put("askUserId", askUserId);
        map.put("content", content);
        map.put("id", id);
        map.put("mediaId", mediaId);
        // Called after the four puts; its return value is dropped and the inherited map is
        // returned.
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
        dest.writeString(this.askUserId);
        dest.writeString(this.content);
        dest.writeString(this.id);
        dest.writeString(this.mediaId);
    }

    /**
     * The four readString calls line up with the four writeString calls; a mismatch would shift
     * values between fields without any error, since all are strings.
     */
    protected EditAnswerMessageParams(Parcel in) {
        super(in);
        this.askUserId = in.readString();
        this.content = in.readString();
        this.id = in.readString();
        this.mediaId = in.readString();
    }

    public static final Parcelable.Creator<EditAnswerMessageParams> CREATOR = new Parcelable.Creator<EditAnswerMessageParams>() {
        @Override
        public EditAnswerMessageParams createFromParcel(Parcel source) {
            return new EditAnswerMessageParams(source);
        }

        @Override
        public EditAnswerMessageParams[] newArray(int size) {
            return new EditAnswerMessageParams[size];
        }
    };
}
