/*
 * Holds the content, media id and user id of a new message in public fields that callers assign
 * directly, with no setters, and turns them into the request map or a Parcel. getMap puts the
 * three values before it delegates to the base class, and reading from a Parcel mirrors writing,
 * with the base state first.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of createMessage (mpapi/api/mp/question/createMessage).
 */
public class CreateMessageParams extends BaseParam {

    /**
     * Public and mutable, so a value can change between two calls to getMap; each call puts the
     * value current at that moment.
     */
    public String content;
    public String mediaId;
    public String userId;

    public CreateMessageParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        map.put("content", content);
        map.put("mediaId", mediaId);
        map.put("userId", userId);
        // The base work happens last, on a map that already holds the three message keys.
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
        dest.writeString(this.mediaId);
        dest.writeString(this.userId);
    }

    /**
     * Reads content, mediaId and userId in the order they were written; swapping two reads would
     * silently swap the values, since all three are strings.
     */
    protected CreateMessageParams(Parcel in) {
        super(in);
        this.content = in.readString();
        this.mediaId = in.readString();
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<CreateMessageParams> CREATOR = new Parcelable.Creator<CreateMessageParams>() {
        @Override
        public CreateMessageParams createFromParcel(Parcel source) {
            return new CreateMessageParams(source);
        }

        @Override
        public CreateMessageParams[] newArray(int size) {
            return new CreateMessageParams[size];
        }
    };
}
