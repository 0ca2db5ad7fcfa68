/*
 * Adds a contentId to the inherited paging parameters for fetching playback comments. getMap puts
 * contentId into the inherited map and then lets BaseListParam add the paging entries, and
 * parcelling places contentId after the base fields.
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Request parameters of getPlaybackComments (mpapi/api/mp/showlive/getPlayBackComment).
 */
public class PlayBackCommentParams extends BaseListParam {

    private String contentId;

    public PlayBackCommentParams() {
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Putting the value again on each call keeps a single contentId entry however often getMap
        // runs.
        map.put("contentId", contentId);
        // The result is ignored, and this override returns the inherited map field.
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
        // Read back right after super(in) in the constructor.
        dest.writeString(this.contentId);
    }

    protected PlayBackCommentParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
    }

    public static final Parcelable.Creator<PlayBackCommentParams> CREATOR = new Parcelable.Creator<PlayBackCommentParams>() {
        @Override
        public PlayBackCommentParams createFromParcel(Parcel source) {
            return new PlayBackCommentParams(source);
        }

        @Override
        public PlayBackCommentParams[] newArray(int size) {
            return new PlayBackCommentParams[size];
        }
    };
}
