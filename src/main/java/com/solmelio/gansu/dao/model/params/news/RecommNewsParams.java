/*
 * Holds a single channel id, set through a write-only setter, that getMap sends under channelId
 * and that the parcel methods save and restore after the base class fields.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of getIsTopContentList (contentapi/api/content/getIsTopContentList),
 * getRecommendContentList (contentapi/api/content/getRecommendContentList).
 */
public class RecommNewsParams extends BaseParam {

    private String channelId;

    public RecommNewsParams() {
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * The channel id is put first and the base getMap second; the base result is dropped and the
     * inherited map itself is returned, and a channel id never set is sent as a null value.
     */
    @Override
    public HashMap<String, String> getMap() {
        map.put("channelId", channelId);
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
        dest.writeString(this.channelId);
    }

    protected RecommNewsParams(Parcel in) {
        super(in);
        this.channelId = in.readString();
    }

    public static final Parcelable.Creator<RecommNewsParams> CREATOR = new Parcelable.Creator<RecommNewsParams>() {
        @Override
        public RecommNewsParams createFromParcel(Parcel source) {
            return new RecommNewsParams(source);
        }

        @Override
        public RecommNewsParams[] newArray(int size) {
            return new RecommNewsParams[size];
        }
    };
}
