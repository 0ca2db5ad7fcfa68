/*
 * Carries the state needed to act on one comment: the target id, the first-level comment id, the
 * list position, several int flags and optionally the CommentBean and MNewsCommentResponse
 * involved. It travels between Android components as a Parcelable. The four values id, ischeck,
 * isComment and isShield can be filled in one call from either a MediaBean or an
 * ArticleDetailResult, and the other fields come from their own setters. writeToParcel and the
 * Parcel constructor share one fixed field order that ends with the nested CommentBean and then
 * the MNewsCommentResponse.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;

public class CommentActionBean implements Parcelable {
    private int isComment;
    private String id;
    private String firstCommentId;
    private int position;
    private int ischeck;
    private int isShield;
    private int commentTotal;
    private int openPraise;
    /**
     * Nested objects are parceled with writeParcelable, so either may be null and comes back as
     * null after unparcelling.
     */
    private MNewsCommentResponse mMNewsCommentResponse;
    private CommentBean mCommentBean;

    public static final int LIST_SHOW = 0;
    public static final int LIST_HIDE = 1;

    public int getIsComment() {
        return isComment;
    }

    public String getId() {
        return id;
    }

    public String getFirstCommentId() {
        return firstCommentId;
    }

    public int getPosition() {
        return position;
    }

    public int getIscheck() {
        return ischeck;
    }

    public int getIsShield() {
        return isShield;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public int getOpenPraise() {
        return openPraise;
    }

    public MNewsCommentResponse getMNewsCommentResponse() {
        return mMNewsCommentResponse;
    }

    public CommentBean getCommentBean() {
        return mCommentBean;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFirstCommentId(String firstCommentId) {
        this.firstCommentId = firstCommentId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setIscheck(int ischeck) {
        this.ischeck = ischeck;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }

    public void setOpenPraise(int openPraise) {
        this.openPraise = openPraise;
    }

    public void setMNewsCommentResponse(MNewsCommentResponse response) {
        mMNewsCommentResponse = response;
    }

    public void setCommentBean(CommentBean commentBean) {
        mCommentBean = commentBean;
    }

    /**
     * Copies only id, ischeck, isComment and isShield, so firstCommentId, position, commentTotal,
     * openPraise and the nested objects keep their earlier values; mediaBean must not be null
     * because its getters are called directly.
     */
    public void setMediaBean(MediaBean mediaBean) {
        id = mediaBean.getId();
        ischeck = mediaBean.getIscheck();
        isComment = mediaBean.getIsComment();
        isShield = mediaBean.getIsShield();
    }

    /**
     * Sets the same four fields as setMediaBean, so whichever of the two is called last decides
     * their values.
     */
    public void setArticleDetailResult(ArticleDetailResult articleDetailResult) {
        id = articleDetailResult.getId();
        ischeck = articleDetailResult.getIscheck();
        isComment = articleDetailResult.getIsComment();
        isShield = articleDetailResult.getIsShield();
    }

    @Override
    public String toString() {
        // Leaves out openPraise and both nested objects, so two beans that differ only there print
        // the same.
        return "CommentActionBean{" +
                "isComment=" + isComment +
                ", id='" + id + '\'' +
                ", firstCommentId='" + firstCommentId + '\'' +
                ", position=" + position +
                ", ischeck=" + ischeck +
                ", isShield=" + isShield +
                ", commentTotal=" + commentTotal +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout, and the Parcel constructor reads in exactly this order;
        // adding or moving a field means changing both places.
        dest.writeInt(this.isComment);
        dest.writeString(this.id);
        dest.writeString(this.firstCommentId);
        dest.writeInt(this.position);
        dest.writeInt(this.ischeck);
        dest.writeInt(this.isShield);
        dest.writeInt(this.commentTotal);
        dest.writeInt(this.openPraise);
        // writeParcelable also records the class name, which is why the reader passes a class
        // loader for each nested type.
        dest.writeParcelable(this.mCommentBean, flags);
        dest.writeParcelable(this.mMNewsCommentResponse, flags);
    }

    public CommentActionBean() {
    }

    /**
     * Rebuilds a bean from a parcel written by writeToParcel and is called from
     * CREATOR.createFromParcel.
     */
    protected CommentActionBean(Parcel in) {
        this.isComment = in.readInt();
        this.id = in.readString();
        this.firstCommentId = in.readString();
        this.position = in.readInt();
        this.ischeck = in.readInt();
        this.isShield = in.readInt();
        this.commentTotal = in.readInt();
        this.openPraise = in.readInt();
        // mCommentBean is read before mMNewsCommentResponse to mirror the write order, and each
        // class loader comes from the expected type so the nested object can be created.
        this.mCommentBean = in.readParcelable(CommentBean.class.getClassLoader());
        this.mMNewsCommentResponse = in.readParcelable(MNewsCommentResponse.class.getClassLoader());
    }

    /**
     * The Android framework looks up this static CREATOR to unparcel the type, and newArray
     * supplies typed arrays for parcel array reads.
     */
    public static final Parcelable.Creator<CommentActionBean> CREATOR = new Parcelable.Creator<CommentActionBean>() {
        @Override
        public CommentActionBean createFromParcel(Parcel source) {
            return new CommentActionBean(source);
        }

        @Override
        public CommentActionBean[] newArray(int size) {
            return new CommentActionBean[size];
        }
    };
}
