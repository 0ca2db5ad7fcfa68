/*
 * Wraps one live id for a statistics request. getMap adds it under "liveId" to the inherited map,
 * and writeToParcel with the parcel constructor carries it after the base data.
 */
package com.solmelio.gansu.dao.model.params.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of getLiveStatistics (sceneapi/api/scene/live/getLiveStatistics).
 */
public class LivePraiseCountParams extends BaseParam {

    private String liveId;

    public LivePraiseCountParams() {
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // This class's entry goes in before super.getMap() runs. The returned map is the inherited
        // field itself rather than a copy, so later changes to it are seen by whoever holds the
        // result.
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
        dest.writeString(this.liveId);
    }

    protected LivePraiseCountParams(Parcel in) {
        super(in);
        this.liveId = in.readString();
    }

    public static final Parcelable.Creator<LivePraiseCountParams> CREATOR = new Parcelable.Creator<LivePraiseCountParams>() {
        @Override
        public LivePraiseCountParams createFromParcel(Parcel source) {
            return new LivePraiseCountParams(source);
        }

        @Override
        public LivePraiseCountParams[] newArray(int size) {
            return new LivePraiseCountParams[size];
        }
    };
}
