/*
 * Carries one vote id from setVoteId into the request map under voteId and across parcels after
 * the base class fields.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of getVote (voteapi/api/vote/getVote).
 */
public class VoteDetailParams extends BaseParam {

    private String voteId;

    public VoteDetailParams() {
    }

    public void setVoteId(String voteId) {
        this.voteId = voteId;
    }

    /**
     * The vote id is put before the base getMap is called, and the inherited map is returned
     * rather than the base result; a vote id never set appears as a null value.
     */
    @Override
    public HashMap<String, String> getMap() {
        map.put("voteId", voteId);
        super.getMap();
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The vote id is written after the base data and read back at the same spot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.voteId);
    }

    protected VoteDetailParams(Parcel in) {
        super(in);
        this.voteId = in.readString();
    }

    public static final Parcelable.Creator<VoteDetailParams> CREATOR = new Parcelable.Creator<VoteDetailParams>() {
        @Override
        public VoteDetailParams createFromParcel(Parcel source) {
            return new VoteDetailParams(source);
        }

        @Override
        public VoteDetailParams[] newArray(int size) {
            return new VoteDetailParams[size];
        }
    };
}
