/*
 * Holds a cast id and comment text for adding a comment to a cast. Both go into the request map as
 * "castId" and "content" and survive Parcel round trips. Only setters are exposed.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of addCastComment (mpapi/api/mp/cast/addCastComment).
 */
public class AddReporterCommentParams extends BaseParam {

    private String castId;
    private String content;

    public AddReporterCommentParams() {
    }

    public void setCastId(String castId) {
        this.castId = castId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public HashMap<String, String> getMap() {
        map.put("castId", castId);
        map.put("content", content);
        super.getMap();
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base state comes first, then castId, then content. Both are strings, so reversing only
        // one side would swap the id and the text without any error.
        super.writeToParcel(dest, flags);
        dest.writeString(this.castId);
        dest.writeString(this.content);
    }

    protected AddReporterCommentParams(Parcel in) {
        super(in);
        // Reads in the same order writeToParcel wrote.
        this.castId = in.readString();
        this.content = in.readString();
    }

    public static final Parcelable.Creator<AddReporterCommentParams> CREATOR = new Parcelable.Creator<AddReporterCommentParams>() {
        @Override
        public AddReporterCommentParams createFromParcel(Parcel source) {
            return new AddReporterCommentParams(source);
        }

        @Override
        public AddReporterCommentParams[] newArray(int size) {
            return new AddReporterCommentParams[size];
        }
    };
}
