/*
 * Holds a live id, which getMap sends, and a JSON path, which only the getter exposes; both move
 * through Parcels after the base data. The parcel layout is base data, then jsonPath, then liveId,
 * and the constructor reads in that same order.
 */
package com.solmelio.gansu.dao.model.params.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of getLiveReportList (sceneapi/api/scene/live/getLiveReportList),
 * fetchRootPage4 (/).
 */
public class LiveReportParams extends BaseParam {

    /**
     * Not put into the request map; it is only readable through getJsonPath.
     */
    private String jsonPath;
    private String liveId;

    public LiveReportParams() {
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    @Override
    public HashMap<String, String> getMap() {
        map.put("liveId", liveId);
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
        // jsonPath is written before liveId, even though only liveId is sent, because the read
        // side expects this order.
        dest.writeString(this.jsonPath);
        dest.writeString(this.liveId);
    }

    protected LiveReportParams(Parcel in) {
        super(in);
        this.jsonPath = in.readString();
        this.liveId = in.readString();
    }

    public static final Parcelable.Creator<LiveReportParams> CREATOR = new Parcelable.Creator<LiveReportParams>() {
        @Override
        public LiveReportParams createFromParcel(Parcel source) {
            return new LiveReportParams(source);
        }

        @Override
        public LiveReportParams[] newArray(int size) {
            return new LiveReportParams[size];
        }
    };
}
