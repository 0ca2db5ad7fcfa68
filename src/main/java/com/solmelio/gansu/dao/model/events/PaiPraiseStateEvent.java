/*
 * A Parcelable snapshot of one item's state, identified by id: the praise flag, the praise, share
 * and comment counts, the content type, the collect flag and an activity flag. writeToParcel
 * writes the eight fields in a fixed order, and the protected Parcel constructor, used by CREATOR,
 * reads them back in that same order. praiseCount and commentCount start at -1 as the "no change"
 * marker, but shareCount and the flags start at 0, so only the two counts can signal that they
 * were left unset.
 */
package com.solmelio.gansu.dao.model.events;

import android.os.Parcel;
import android.os.Parcelable;

public class PaiPraiseStateEvent implements Parcelable {
    private int isPraise;// 是否点赞
    private String id;
    private int praiseCount = -1;// -1 表示不需要处理。
    private int shareCount;
    /**
     * Starts at -1 like praiseCount, so a real count of 0 can be told apart from no value.
     */
    private int commentCount = -1;//评论
    private int contentType;
    private int isCollect;//收藏
    private int activityFlag;

    public int getActivityFlag() {
        return activityFlag;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getContentType() {
        return contentType;
    }

    public String getId() {
        return id;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setActivityFlag(int activityFlag) {
        this.activityFlag = activityFlag;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    /**
     * Leaves commentCount at -1 and shareCount at 0. For example, new PaiPraiseStateEvent(1, "x",
     * 5) reports praise on with 5 praises and no comment update.
     */
    public PaiPraiseStateEvent(int isPraise, String id, int praiseCount) {
        this.isPraise = isPraise;
        this.id = id;
        this.praiseCount = praiseCount;
    }

    public PaiPraiseStateEvent() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The eight values are written as int, string, and then six ints. The constructor below
        // reads them in that same order, so adding a field means adding it at the same place on
        // both sides.
        dest.writeInt(this.isPraise);
        dest.writeString(this.id);
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.shareCount);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.contentType);
        dest.writeInt(this.isCollect);
        dest.writeInt(this.activityFlag);
    }

    /**
     * Every read overwrites the -1 defaults, so a -1 that was written is kept through the Parcel
     * round trip.
     */
    protected PaiPraiseStateEvent(Parcel in) {
        this.isPraise = in.readInt();
        this.id = in.readString();
        this.praiseCount = in.readInt();
        this.shareCount = in.readInt();
        this.commentCount = in.readInt();
        this.contentType = in.readInt();
        this.isCollect = in.readInt();
        this.activityFlag = in.readInt();
    }

    public static final Parcelable.Creator<PaiPraiseStateEvent> CREATOR = new Parcelable.Creator<PaiPraiseStateEvent>() {
        @Override
        public PaiPraiseStateEvent createFromParcel(Parcel source) {
            return new PaiPraiseStateEvent(source);
        }

        @Override
        public PaiPraiseStateEvent[] newArray(int size) {
            return new PaiPraiseStateEvent[size];
        }
    };
}
