/*
 * Collects four string fields through setters, copies them into the inherited request map in
 * getMap, and round-trips them through a Parcel. writeToParcel and the Parcel constructor must
 * keep the same order, with the base fields first, or values would land in the wrong fields after
 * unparceling.
 */
package com.solmelio.gansu.dao.model.params.alrecord;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of createPaiPai (mpapi/api/mp/paipai/createPaiPai).
 */
public class CreatALPaipaiParams extends BaseParam {

    private String id;
    private String mediaId;
    private String title;
    private String videoId;

    public CreatALPaipaiParams() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // HashMap accepts null values, so a field whose setter was never called is still sent as a
        // key mapped to null.
        map.put("id", id);
        map.put("mediaId", mediaId);
        map.put("title", title);
        map.put("videoId", videoId);
        // Runs after the subclass keys are added; its return value is discarded because the
        // inherited map field itself is returned.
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
        // Written after the base fields; the Parcel constructor reads id, mediaId, title and
        // videoId in exactly this sequence.
        dest.writeString(this.id);
        dest.writeString(this.mediaId);
        dest.writeString(this.title);
        dest.writeString(this.videoId);
    }

    protected CreatALPaipaiParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.mediaId = in.readString();
        this.title = in.readString();
        this.videoId = in.readString();
    }

    public static final Parcelable.Creator<CreatALPaipaiParams> CREATOR = new Parcelable.Creator<CreatALPaipaiParams>() {
        @Override
        public CreatALPaipaiParams createFromParcel(Parcel source) {
            return new CreatALPaipaiParams(source);
        }

        @Override
        public CreatALPaipaiParams[] newArray(int size) {
            return new CreatALPaipaiParams[size];
        }
    };
}
