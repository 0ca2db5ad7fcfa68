/*
 * Holds three optional string fields, can turn them into a key-value map of only the fields that
 * are set, and is Parcelable, reading and writing copyId, copyTag and duration in that order.
 */
package com.solmelio.gansu.dao.model.gsStat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class ArticleInfo implements Parcelable {

    /**
     * 复制链码，选填
     */
    public String copyId;

    /**
     * 复制标签，选填
     */
    public String copyTag;

    /**
     * 直播时间
     */
    public String duration;

    public ArticleInfo() {
    }

    /**
     * Builds a new map on each call and adds a key only when its field is non-null, so an empty
     * string is still included; with copyId set and the other two null, the map holds the single
     * key copyId.
     */
    public HashMap<String, String> getMap() {
        HashMap<String, String> map = new HashMap<>();

        if (copyId != null) {
            map.put("copyId", copyId);
        }
        if (copyTag != null) {
            map.put("copyTag", copyTag);
        }
        if (duration != null) {
            map.put("duration", duration);
        }
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fills an existing instance in the order writeToParcel uses, overwriting all three fields.
     */
    public void readFromParcel(Parcel source) {
        this.copyId = source.readString();
        this.copyTag = source.readString();
        this.duration = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.copyId);
        dest.writeString(this.copyTag);
        dest.writeString(this.duration);
    }

    protected ArticleInfo(Parcel in) {
        this.copyId = in.readString();
        this.copyTag = in.readString();
        this.duration = in.readString();
    }

    public static final Parcelable.Creator<ArticleInfo> CREATOR = new Parcelable.Creator<ArticleInfo>() {
        @Override
        public ArticleInfo createFromParcel(Parcel source) {
            return new ArticleInfo(source);
        }

        @Override
        public ArticleInfo[] newArray(int size) {
            return new ArticleInfo[size];
        }
    };
}
