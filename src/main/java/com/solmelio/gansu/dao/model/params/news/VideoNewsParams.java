/*
 * Extends the list-parameter base with one keyword that getMap sends under the key keyword and
 * that survives parcelling after the base list fields.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Request parameters of getNewsVideoList (contentapi/api/video/getVideoList).
 */
public class VideoNewsParams extends BaseListParam {

    private String keyword;

    public VideoNewsParams() {
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * The keyword goes in as set, with no trimming or encoding here; if setKeyword was never
     * called the key maps to null. The base list getMap is called afterwards.
     */
    @Override
    public HashMap<String, String> getMap() {
        map.put("keyword", keyword);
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
        dest.writeString(this.keyword);
    }

    protected VideoNewsParams(Parcel in) {
        super(in);
        this.keyword = in.readString();
    }

    /**
     * Rebuilds instances through the protected parcel constructor, which reads base fields before
     * the keyword.
     */
    public static final Parcelable.Creator<VideoNewsParams> CREATOR = new Parcelable.Creator<VideoNewsParams>() {
        @Override
        public VideoNewsParams createFromParcel(Parcel source) {
            return new VideoNewsParams(source);
        }

        @Override
        public VideoNewsParams[] newArray(int size) {
            return new VideoNewsParams[size];
        }
    };
}
