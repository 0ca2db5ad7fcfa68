/*
 * Holds a topic id for a request: setTopicId stores it, getMap sends it under topicId along with
 * the base entries, and the parcel methods keep it across processes.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of getTopicChannels (contentapi/api/topic/getTopicChannels).
 */
public class TopicChannelArticleParams extends BaseParam {

    private String topicId;

    public TopicChannelArticleParams() {
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    /**
     * The topic id is sent as set; nothing here rejects a null or empty value, so a missing id
     * still produces the key, mapped to null.
     */
    @Override
    public HashMap<String, String> getMap() {
        map.put("topicId", topicId);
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
        dest.writeString(this.topicId);
    }

    /**
     * Reads the base fields first, then the topic id, mirroring writeToParcel.
     */
    protected TopicChannelArticleParams(Parcel in) {
        super(in);
        this.topicId = in.readString();
    }

    public static final Parcelable.Creator<TopicChannelArticleParams> CREATOR = new Parcelable.Creator<TopicChannelArticleParams>() {
        @Override
        public TopicChannelArticleParams createFromParcel(Parcel source) {
            return new TopicChannelArticleParams(source);
        }

        @Override
        public TopicChannelArticleParams[] newArray(int size) {
            return new TopicChannelArticleParams[size];
        }
    };
}
