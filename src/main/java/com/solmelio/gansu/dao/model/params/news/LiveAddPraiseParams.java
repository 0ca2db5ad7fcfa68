/*
 * Builds the request parameters for adding likes to a live broadcast. getMap() first lets the base
 * class fill the shared map and then adds the live id and the count, so these two keys replace any
 * base entry of the same name. The same two fields are parceled after the base fields so the
 * object can be handed between Android components, and readFromParcel() reads only those two from
 * the current position.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class LiveAddPraiseParams extends BaseParam {
    /**
     * 直播id
     */
    private String liveId;
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("liveId", liveId);
        // The count goes out as decimal text, e.g. 5 becomes "5", and an unset count sends "0".
        map.put("count", String.valueOf(count));
        return map;
    }

    public LiveAddPraiseParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.liveId);
        dest.writeInt(this.count);
    }

    public void readFromParcel(Parcel source) {
        this.liveId = source.readString();
        this.count = source.readInt();
    }

    /**
     * Reads the base fields through super(in), then liveId and count in the order writeToParcel()
     * wrote them.
     */
    protected LiveAddPraiseParams(Parcel in) {
        super(in);
        this.liveId = in.readString();
        this.count = in.readInt();
    }

    public static final Creator<LiveAddPraiseParams> CREATOR = new Creator<LiveAddPraiseParams>() {
        @Override
        public LiveAddPraiseParams createFromParcel(Parcel source) {
            return new LiveAddPraiseParams(source);
        }

        @Override
        public LiveAddPraiseParams[] newArray(int size) {
            return new LiveAddPraiseParams[size];
        }
    };
}
