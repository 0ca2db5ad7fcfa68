/*
 * Requests a ranking of authoritative media limited to the top N entries, with N defaulting to
 * 100. getMap() adds topN to the base map as text, so the default sends "100". The value is also
 * carried through the parcel after the base fields.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class MediaRankParams extends BaseParam {

    /**
     * 取指数排名前topN的权威媒体，默认为100
     */
    private int topN = 100;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("topN", String.valueOf(topN));
        return map;
    }

    public int getTopN() {
        return topN;
    }

    public void setTopN(int topN) {
        this.topN = topN;
    }

    public MediaRankParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.topN);
    }

    /**
     * Reads only topN from the parcel's current position; the base fields are not read here.
     */
    public void readFromParcel(Parcel source) {
        this.topN = source.readInt();
    }

    protected MediaRankParams(Parcel in) {
        super(in);
        this.topN = in.readInt();
    }

    public static final Parcelable.Creator<MediaRankParams> CREATOR = new Parcelable.Creator<MediaRankParams>() {
        @Override
        public MediaRankParams createFromParcel(Parcel source) {
            return new MediaRankParams(source);
        }

        @Override
        public MediaRankParams[] newArray(int size) {
            return new MediaRankParams[size];
        }
    };
}
