/*
 * Holds praise, visit and comment counts on top of the BaseResponse fields, and moves them through
 * an Android Parcel. writeToParcel writes the superclass data first and then the three ints in
 * that order. The Parcel constructor, used by CREATOR, mirrors that order after super(in).
 */
package com.solmelio.gansu.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class LivePraiseCountResult extends BaseResponse {
    private int praiseCount;
    private int visitCount;
    private int commentCount;

    public int getCommentCount() {
        return commentCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public int getVisitCount() {
        return visitCount;
    }

    /**
     * Reads only the three counts, in the order writeToParcel writes them after the superclass
     * data, so the parcel must already sit past that data. All three values are ints, so swapping
     * two reads would silently exchange their values instead of failing.
     */
    public void readFromParcel(Parcel parcel) {
        this.praiseCount = parcel.readInt();
        this.visitCount = parcel.readInt();
        this.commentCount = parcel.readInt();
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.visitCount);
        dest.writeInt(this.commentCount);
    }

    public LivePraiseCountResult() {
    }

    protected LivePraiseCountResult(Parcel in) {
        super(in);
        this.praiseCount = in.readInt();
        this.visitCount = in.readInt();
        this.commentCount = in.readInt();
    }

    public static final Parcelable.Creator<LivePraiseCountResult> CREATOR = new Parcelable.Creator<LivePraiseCountResult>() {
        @Override
        public LivePraiseCountResult createFromParcel(Parcel source) {
            return new LivePraiseCountResult(source);
        }

        @Override
        public LivePraiseCountResult[] newArray(int size) {
            return new LivePraiseCountResult[size];
        }
    };
}
