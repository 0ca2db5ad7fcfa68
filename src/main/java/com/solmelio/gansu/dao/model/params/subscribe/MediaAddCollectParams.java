/*
 * Bundles three string ids for a collection request into the request map and into a parcel. Only
 * contentId can be read back through a getter. getMap, writeToParcel and the Parcel constructor
 * all handle them in the same order: contentId, userId, mediaId.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of addCollect (mpapi/api/mp/content/addCollect), delCollect
 * (mpapi/api/mp/content/delCollect).
 */
public class MediaAddCollectParams extends BaseParam {

    private String contentId;
    private String userId;
    private String mediaId;

    public MediaAddCollectParams() {
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Each key matches its field name. Any field left unset goes in as a null value rather
        // than being left out.
        map.put("contentId", contentId);
        map.put("userId", userId);
        map.put("mediaId", mediaId);
        // The parent's getMap runs after these puts, so it sees a map that already holds the three
        // ids.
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
        dest.writeString(this.contentId);
        dest.writeString(this.userId);
        // The order here defines what the Parcel constructor must read back.
        dest.writeString(this.mediaId);
    }

    protected MediaAddCollectParams(Parcel in) {
        super(in);
        // All three fields are strings, so a mismatch with the write order would not fail. It
        // would silently swap ids between fields.
        this.contentId = in.readString();
        this.userId = in.readString();
        this.mediaId = in.readString();
    }

    public static final Parcelable.Creator<MediaAddCollectParams> CREATOR = new Parcelable.Creator<MediaAddCollectParams>() {
        @Override
        public MediaAddCollectParams createFromParcel(Parcel source) {
            return new MediaAddCollectParams(source);
        }

        @Override
        public MediaAddCollectParams[] newArray(int size) {
            return new MediaAddCollectParams[size];
        }
    };
}
