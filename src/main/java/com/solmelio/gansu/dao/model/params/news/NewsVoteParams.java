/*
 * Request parameters for a single vote lookup keyed by voteId. getMap adds only voteId to the base
 * map, while position travels only through the Parcel. There is no public no-argument constructor,
 * so callers must supply voteId. The Parcel constructor restores the base part first, then voteId
 * and position in write order.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class NewsVoteParams extends BaseParam {

    private String voteId;

    /**
     * Not sent in the request; it is kept so the value survives a trip through a Parcel.
     */
    private int position;

    public NewsVoteParams(String voteId) {
        this.voteId = voteId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("voteId", voteId);
        return map;
    }

    public int getPosition() {
        return position;
    }

    public String getVoteId() {
        return voteId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setVoteId(String voteId) {
        this.voteId = voteId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.voteId);
        dest.writeInt(this.position);
    }

    protected NewsVoteParams(Parcel in) {
        super(in);
        this.voteId = in.readString();
        this.position = in.readInt();
    }

    public static final Parcelable.Creator<NewsVoteParams> CREATOR = new Parcelable.Creator<NewsVoteParams>() {
        @Override
        public NewsVoteParams createFromParcel(Parcel source) {
            return new NewsVoteParams(source);
        }

        @Override
        public NewsVoteParams[] newArray(int size) {
            return new NewsVoteParams[size];
        }
    };
}
