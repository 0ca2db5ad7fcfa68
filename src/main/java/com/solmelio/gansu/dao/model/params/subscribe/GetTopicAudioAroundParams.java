/*
 * Holds an audio id, a group id and a channel id, each set by its own setter, and exposes them as
 * three request-map entries and as three Parcel strings. getMap puts them before the base getMap
 * runs. writeToParcel and the protected constructor agree on the order audioId, groupId,
 * channelId, after the base-class data.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of getTopicAudioContents (contentapi/api/topic/getTopicAudioContents).
 */
public class GetTopicAudioAroundParams extends BaseParam {

    /**
     * Unlike the other audio requests here, this one is keyed by audioId rather than id, alongside
     * groupId and channelId.
     */
    private String audioId;
    private String groupId;
    private String channelId;

    public GetTopicAudioAroundParams() {
    }

    public void setAudioId(String audioId) {
        this.audioId = audioId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    @Override
    public HashMap<String, String> getMap() {
        map.put("audioId", audioId);
        map.put("groupId", groupId);
        map.put("channelId", channelId);
        // The base call comes last, so a base entry under any of the three keys would replace the
        // value put above.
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
        dest.writeString(this.audioId);
        dest.writeString(this.groupId);
        dest.writeString(this.channelId);
    }

    /**
     * The three readString calls must follow the three writeString calls in order; all are
     * strings, so a mismatch would not fail but would assign values to the wrong fields.
     */
    protected GetTopicAudioAroundParams(Parcel in) {
        super(in);
        this.audioId = in.readString();
        this.groupId = in.readString();
        this.channelId = in.readString();
    }

    /**
     * newArray returns an array of the requested size whose slots stay null until they are filled.
     */
    public static final Parcelable.Creator<GetTopicAudioAroundParams> CREATOR = new Parcelable.Creator<GetTopicAudioAroundParams>() {
        @Override
        public GetTopicAudioAroundParams createFromParcel(Parcel source) {
            return new GetTopicAudioAroundParams(source);
        }

        @Override
        public GetTopicAudioAroundParams[] newArray(int size) {
            return new GetTopicAudioAroundParams[size];
        }
    };
}
