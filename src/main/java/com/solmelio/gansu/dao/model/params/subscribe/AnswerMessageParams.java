/*
 * Holds the four values of an answer to an asked message, each set through its own setter, and
 * turns them into a string map for a request or into a Parcel for passing between Android
 * components. getMap writes its own keys into the inherited map before it calls the base class.
 * The Parcel constructor reads the fields in exactly the order writeToParcel writes them, with the
 * base-class state first.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of answerMessage (mpapi/api/mp/question/answerMessage).
 */
public class AnswerMessageParams extends BaseParam {

    private String askUserId;
    private String content;
    private String mediaId;
    private String pid;

    public AnswerMessageParams() {
    }

    public void setAskUserId(String askUserId) {
        this.askUserId = askUserId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    @Override
    public HashMap<String, String> getMap() {
        // A field that was never set still goes in, with a null value, because HashMap accepts
        // null values; the key is present either way.
        map.put("askUserId", askUserId);
        map.put("content", content);
        map.put("mediaId", mediaId);
        map.put("pid", pid);
        // The base call runs after the subclass keys and its return value is discarded; the
        // inherited map is what gets returned, so a base entry with the same key would replace the
        // one put above.
        super.getMap();
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base-class data goes first so the protected constructor can hand the same stream to
        // super(in) before it reads these four strings.
        super.writeToParcel(dest, flags);
        dest.writeString(this.askUserId);
        dest.writeString(this.content);
        dest.writeString(this.mediaId);
        dest.writeString(this.pid);
    }

    /**
     * Each read must mirror writeToParcel one for one; adding or reordering a field on only one
     * side shifts every later read onto the wrong value.
     */
    protected AnswerMessageParams(Parcel in) {
        super(in);
        this.askUserId = in.readString();
        this.content = in.readString();
        this.mediaId = in.readString();
        this.pid = in.readString();
    }

    public static final Parcelable.Creator<AnswerMessageParams> CREATOR = new Parcelable.Creator<AnswerMessageParams>() {
        @Override
        public AnswerMessageParams createFromParcel(Parcel source) {
            return new AnswerMessageParams(source);
        }

        @Override
        public AnswerMessageParams[] newArray(int size) {
            return new AnswerMessageParams[size];
        }
    };
}
