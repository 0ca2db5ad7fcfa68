/*
 * Represents one vote option: its id, parent vote id and title, an int count amountShow with a
 * separate string amountShowS, and whether the current user voted for it. getPercent turns the
 * count into a share of a caller-given total. The fields travel through an Android Parcel in one
 * fixed order, with no parent state.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.util.StringUtils2;

public class VoteItemBean implements Parcelable {
    private String id;
    private String voteId;
    private String title;
    private int amountShow;
    /**
     * Held separately from amountShow; nothing here keeps the two in step.
     */
    private String amountShowS;
    private boolean userJoinVote;

    public VoteItemBean() {
    }

    /**
     * This option's share of all votes, e.g. "33.33%"; "" while nobody has voted.
     */
    public String getPercent(int total) {
        // The total comes from the caller rather than being summed from other options, so the
        // shares of one vote add up only when every option gets the same total. amountShow is
        // passed as the part, with 2 as the digit count.
        return StringUtils2.formatPercentWithDigits(amountShow, total, 2);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVoteId() {
        return voteId;
    }

    public void setVoteId(String voteId) {
        this.voteId = voteId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getAmountShow() {
        return amountShow;
    }

    public void setAmountShow(int amountShow) {
        this.amountShow = amountShow;
    }

    public String getAmountShowS() {
        return amountShowS;
    }

    public void setAmountShowS(String amountShowS) {
        this.amountShowS = amountShowS;
    }

    public boolean isUserJoinVote() {
        return userJoinVote;
    }

    public void setUserJoinVote(boolean userJoinVote) {
        this.userJoinVote = userJoinVote;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.voteId);
        dest.writeString(this.title);
        dest.writeInt(this.amountShow);
        dest.writeString(this.amountShowS);
        // The boolean is stored as one byte, 1 or 0.
        dest.writeByte(this.userJoinVote ? (byte) 1 : (byte) 0);
    }

    protected VoteItemBean(Parcel in) {
        this.id = in.readString();
        this.voteId = in.readString();
        this.title = in.readString();
        this.amountShow = in.readInt();
        this.amountShowS = in.readString();
        // Any non-zero byte reads as true.
        this.userJoinVote = in.readByte() != 0;
    }

    public static final Creator<VoteItemBean> CREATOR = new Creator<VoteItemBean>() {
        @Override
        public VoteItemBean createFromParcel(Parcel source) {
            return new VoteItemBean(source);
        }

        @Override
        public VoteItemBean[] newArray(int size) {
            return new VoteItemBean[size];
        }
    };
}
