/*
 * Carries a channelId and a programId on BaseParam rather than BaseListParam. It exposes them
 * through the request map and the parcel. The ids come after the base data in writeToParcel, and
 * the Parcel constructor reads them back in the same order.
 */
package com.solmelio.gansu.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of getCommentNewList (rftapi/api/rft/getCommentNewList).
 */
public class NewMessageListParams extends BaseParam {

    private String channelId;
    private String programId;

    public NewMessageListParams() {
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // These are put before super.getMap(), so any same-key base entry wins. Null ids stay null
        // in the map.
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
     * The order must match writeToParcel: channelId, then programId, both after super(in).
     */
    protected NewMessageListParams(Parcel in) {
        super(in);
        this.channelId = in.readString();
        this.programId = in.readString();
    }

    public static final Parcelable.Creator<NewMessageListParams> CREATOR = new Parcelable.Creator<NewMessageListParams>() {
        @Override
        public NewMessageListParams createFromParcel(Parcel source) {
            return new NewMessageListParams(source);
        }

        @Override
        public NewMessageListParams[] newArray(int size) {
            return new NewMessageListParams[size];
        }
    };
}
