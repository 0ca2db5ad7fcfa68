/*
 * Describes one content item to request: the content type, skip type and id go into the request
 * map, while the JSON path and the requestJson flag stay only on the object and its parcel. Every
 * field, the ints included, is carried across parcels in a fixed order after the base data.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of fetchRootPage11 (/), getContentDetail.
 */
public class NewsDetailParams extends BaseParam {

    private int contentType;
    private String jsonPath;
    private int skipType;
    private boolean requestJson;
    private String id;

    public NewsDetailParams() {
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public int getSkipType() {
        return skipType;
    }

    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }

    public boolean isRequestJson() {
        return requestJson;
    }

    public void setRequestJson(boolean requestJson) {
        this.requestJson = requestJson;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The int fields become text through String.valueOf, so a content type of 3 is sent as "3",
     * and an int never set is sent as "0" rather than left out; the id may still be null.
     */
    @Override
    public HashMap<String, String> getMap() {
        map.put("contentType", String.valueOf(contentType));
        map.put("skipType", String.valueOf(skipType));
        map.put("id", id);
        super.getMap();
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is int, string, int, byte, string, matching the constructor below read for read;
     * requestJson is encoded as byte 1 or 0 and restored by comparing with 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.contentType);
        dest.writeString(this.jsonPath);
        dest.writeInt(this.skipType);
        dest.writeByte(this.requestJson ? (byte) 1 : (byte) 0);
        dest.writeString(this.id);
    }

    protected NewsDetailParams(Parcel in) {
        super(in);
        this.contentType = in.readInt();
        this.jsonPath = in.readString();
        this.skipType = in.readInt();
        this.requestJson = in.readByte() != 0;
        this.id = in.readString();
    }

    public static final Parcelable.Creator<NewsDetailParams> CREATOR = new Parcelable.Creator<NewsDetailParams>() {
        @Override
        public NewsDetailParams createFromParcel(Parcel source) {
            return new NewsDetailParams(source);
        }

        @Override
        public NewsDetailParams[] newArray(int size) {
            return new NewsDetailParams[size];
        }
    };
}
