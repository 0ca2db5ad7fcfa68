/*
 * Carries the comment returned after one is added, on top of the common response fields, and moves
 * both through an Android Parcel.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

/**
 * 功 能: 添加评论返回数据
 */
public class AddCommentResponse extends BaseResponse {

    private CommentBean comment;

    public CommentBean getComment() {
        return comment;
    }

    public void setComment(CommentBean comment) {
        this.comment = comment;
    }


    public AddCommentResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields are written before the comment to match the constructor below, which
        // calls super(in) before it reads the comment.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.comment, flags);
    }

    protected AddCommentResponse(Parcel in) {
        super(in);
        // CommentBean's class loader is passed so that readParcelable can find its CREATOR when it
        // rebuilds the nested comment.
        this.comment = in.readParcelable(CommentBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<AddCommentResponse> CREATOR = new Parcelable.Creator<AddCommentResponse>() {
        @Override
        public AddCommentResponse createFromParcel(Parcel source) {
            return new AddCommentResponse(source);
        }

        @Override
        public AddCommentResponse[] newArray(int size) {
            return new AddCommentResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


}
