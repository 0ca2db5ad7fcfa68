/*
 * Collects a live id and a version for a paged comment list request, plus a JSON path and a flag
 * that are kept for the caller but not sent. getMap puts only liveId and version. jsonPath and
 * requestJson are reachable through their getters and survive Parcel round trips with the rest.
 * Parceling writes the base list data first, then the four fields in declaration order.
 */
package com.solmelio.gansu.dao.model.params.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Request parameters of fetchRootPage13 (/), getLiveCommentList
 * (sceneapi/api/scene/live/getCommentList).
 */
public class LiveCommentListParams extends BaseListParam {

    private String jsonPath;
    /**
     * The flag travels through the Parcel as a single byte rather than as a boolean.
     */
    private boolean requestJson;
    private String liveId;
    private String version;

    public LiveCommentListParams() {
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public boolean isRequestJson() {
        return requestJson;
    }

    public void setRequestJson(boolean requestJson) {
        this.requestJson = requestJson;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Only these two keys are added here; jsonPath and requestJson stay out of the map.
        map.put("liveId", liveId);
        map.put("version", version);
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
        dest.writeString(this.jsonPath);
        // True becomes byte 1 and false byte 0. The reader treats any nonzero byte as true, so a
        // stray value such as 2 still reads back as true.
        dest.writeByte(this.requestJson ? (byte) 1 : (byte) 0);
        dest.writeString(this.liveId);
        dest.writeString(this.version);
    }

    protected LiveCommentListParams(Parcel in) {
        super(in);
        this.jsonPath = in.readString();
        this.requestJson = in.readByte() != 0;
        this.liveId = in.readString();
        this.version = in.readString();
    }

    public static final Parcelable.Creator<LiveCommentListParams> CREATOR = new Parcelable.Creator<LiveCommentListParams>() {
        @Override
        public LiveCommentListParams createFromParcel(Parcel source) {
            return new LiveCommentListParams(source);
        }

        @Override
        public LiveCommentListParams[] newArray(int size) {
            return new LiveCommentListParams[size];
        }
    };
}
