/*
 * Extends the list-parameter base with a channel id, a style-card id and a JSON path, all set
 * through write-only setters. The two ids go into the request map, while the JSON path is only
 * stored and parcelled, never sent.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Request parameters of getStyleCardContentList
 * (contentapi/api/styleCard/getStyleCardContentList).
 */
public class StyleCardContentsParams extends BaseListParam {

    private String channelId;
    private String jsonPath;
    private String styleCardId;

    public StyleCardContentsParams() {
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public void setStyleCardId(String styleCardId) {
        this.styleCardId = styleCardId;
    }

    /**
     * Puts channelId and styleCardId, leaving jsonPath out, then calls the base list getMap and
     * returns the inherited map; unset ids appear as null values.
     */
    @Override
    public HashMap<String, String> getMap() {
        map.put("channelId", channelId);
        map.put("styleCardId", styleCardId);
        super.getMap();
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings are written as channelId, jsonPath, styleCardId after the base data and read back in
     * that order below; swapping two writes would silently swap the values on the receiving side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelId);
        dest.writeString(this.jsonPath);
        dest.writeString(this.styleCardId);
    }

    protected StyleCardContentsParams(Parcel in) {
        super(in);
        this.channelId = in.readString();
        this.jsonPath = in.readString();
        this.styleCardId = in.readString();
    }

    public static final Parcelable.Creator<StyleCardContentsParams> CREATOR = new Parcelable.Creator<StyleCardContentsParams>() {
        @Override
        public StyleCardContentsParams createFromParcel(Parcel source) {
            return new StyleCardContentsParams(source);
        }

        @Override
        public StyleCardContentsParams[] newArray(int size) {
            return new StyleCardContentsParams[size];
        }
    };
}
