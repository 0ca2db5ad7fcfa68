/*
 * Carries the comment, praise and visit counts for one piece of content, keyed by its content id,
 * and passes them through a Parcel in declaration order.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsPropertiesBean implements Parcelable {

    private String contentId;
    private int commentCount;
    private int praiseCount;
    /**
     * Starts at -1 rather than 0, so an instance whose visit count was never set differs from one
     * set to zero; the Parcel round trip keeps the -1.
     */
    private int visitCount = -1;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getVisitCount() {
        return visitCount;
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
        dest.writeString(this.contentId);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.visitCount);
    }

    public NewsPropertiesBean() {
    }

    protected NewsPropertiesBean(Parcel in) {
        this.contentId = in.readString();
        this.commentCount = in.readInt();
        this.praiseCount = in.readInt();
        this.visitCount = in.readInt();
    }

    public static final Parcelable.Creator<NewsPropertiesBean> CREATOR = new Parcelable.Creator<NewsPropertiesBean>() {
        @Override
        public NewsPropertiesBean createFromParcel(Parcel source) {
            return new NewsPropertiesBean(source);
        }

        @Override
        public NewsPropertiesBean[] newArray(int size) {
            return new NewsPropertiesBean[size];
        }
    };
}
