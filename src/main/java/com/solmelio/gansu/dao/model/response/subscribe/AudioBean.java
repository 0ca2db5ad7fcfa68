/*
 * Identifies an audio item by an int source type plus media, channel, channel code and topic
 * strings, and carries these through a Parcel. It implements Parcelable directly, without
 * BaseResponse, so the parcel holds only these five values, written and read in the same order.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

public class AudioBean implements Parcelable {
    private int fromType;
    private String mediaId;
    private String channelId;
    private String channelCode;
    private String topicId;

    public AudioBean() {
    }

    /**
     * Sets only the source type. The four strings stay null until their setters run, and those
     * nulls survive a parcel round trip.
     */
    public AudioBean(int fromType) {
        this.fromType = fromType;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int is written first and read first. The four strings after it must keep the same
        // relative order on both sides; reordering them would not fail but would put values into
        // the wrong fields.
        dest.writeInt(this.fromType);
        dest.writeString(this.mediaId);
        dest.writeString(this.channelId);
        dest.writeString(this.channelCode);
        dest.writeString(this.topicId);
    }

    protected AudioBean(Parcel in) {
        this.fromType = in.readInt();
        this.mediaId = in.readString();
        this.channelId = in.readString();
        this.channelCode = in.readString();
        this.topicId = in.readString();
    }

    public static final Creator<AudioBean> CREATOR = new Creator<AudioBean>() {
        @Override
        public AudioBean createFromParcel(Parcel source) {
            return new AudioBean(source);
        }

        @Override
        public AudioBean[] newArray(int size) {
            return new AudioBean[size];
        }
    };
}
