/*
 * Holds a topic id, a version number and a detail JSON path for topic-content requests. getMap
 * sends only topicId and version, the version as decimal text. All three fields travel through the
 * Parcel, and detailJsonPath is reachable only through its getter.
 */
package com.solmelio.gansu.dao.model.params.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Request parameters of getTopicContents (contentapi/api/topic/getTopicContents), fetchBaseUrl.
 */
public class TopicArticleParams extends BaseListParam {

    private String detailJsonPath;
    private String topicId;
    /**
     * Defaults to 0 when never set, which getMap sends as "0".
     */
    private long version;

    public TopicArticleParams() {
    }

    public String getDetailJsonPath() {
        return detailJsonPath;
    }

    public void setDetailJsonPath(String detailJsonPath) {
        this.detailJsonPath = detailJsonPath;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    @Override
    public HashMap<String, String> getMap() {
        map.put("topicId", topicId);
        // String.valueOf writes the long in decimal: 42 becomes "42" and -1 becomes "-1".
        map.put("version", String.valueOf(version));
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
        dest.writeString(this.detailJsonPath);
        dest.writeString(this.topicId);
        // The long must be read back with readLong at this same position, after both strings, as
        // the Parcel constructor does.
        dest.writeLong(this.version);
    }

    protected TopicArticleParams(Parcel in) {
        super(in);
        this.detailJsonPath = in.readString();
        this.topicId = in.readString();
        this.version = in.readLong();
    }

    public static final Parcelable.Creator<TopicArticleParams> CREATOR = new Parcelable.Creator<TopicArticleParams>() {
        @Override
        public TopicArticleParams createFromParcel(Parcel source) {
            return new TopicArticleParams(source);
        }

        @Override
        public TopicArticleParams[] newArray(int size) {
            return new TopicArticleParams[size];
        }
    };
}
