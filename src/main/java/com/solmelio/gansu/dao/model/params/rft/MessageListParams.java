/*
 * Adds a channelId and a programId to the paging request of BaseListParam, for both the request
 * map and the parcel. getMap puts the two ids before calling the base method. The parcel keeps
 * base data first, then channelId, then programId.
 */
package com.solmelio.gansu.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Request parameters of getProgramHistoryCommentList
 * (rftapi/api/rft/getProgramHistoryCommentList), getProgramCommentList
 * (rftapi/api/rft/getProgramCommentList).
 */
public class MessageListParams extends BaseListParam {

    private String channelId;
    private String programId;

    public MessageListParams() {
    }

    /**
     * There are no getters; both ids are read back only through getMap and the parcel.
     */
    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // super.getMap() runs afterwards, so a base entry with either key would replace these. An
        // unset id goes in as a null value.
        map.put("channelId", channelId);
        map.put("programId", programId);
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
        dest.writeString(this.programId);
    }

    /**
     * Reading programId before channelId would swap them, because both are strings and the parcel
     * holds no names.
     */
    protected MessageListParams(Parcel in) {
        super(in);
        this.channelId = in.readString();
        this.programId = in.readString();
    }

    public static final Parcelable.Creator<MessageListParams> CREATOR = new Parcelable.Creator<MessageListParams>() {
        @Override
        public MessageListParams createFromParcel(Parcel source) {
            return new MessageListParams(source);
        }

        @Override
        public MessageListParams[] newArray(int size) {
            return new MessageListParams[size];
        }
    };
}
