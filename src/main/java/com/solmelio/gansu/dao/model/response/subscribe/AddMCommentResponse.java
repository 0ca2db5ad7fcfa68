/*
 * Wraps the comment returned after posting one as a parcelable response. writeToParcel sends the
 * base response fields and then the nested comment. The protected constructor, which CREATOR
 * calls, reads them back in that same order.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

public class AddMCommentResponse extends BaseResponse {
    private MNewsCommentResponse comment;

    public AddMCommentResponse() {
    }

    public MNewsCommentResponse getComment() {
        return comment;
    }

    public void setComment(MNewsCommentResponse comment) {
        this.comment = comment;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.comment, flags);
    }

    protected AddMCommentResponse(Parcel in) {
        super(in);
        // Uses the comment class's loader so the nested parcelable can be rebuilt; a null comment
        // written by writeParcelable reads back as null.
        this.comment = in.readParcelable(MNewsCommentResponse.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AddMCommentResponse> CREATOR = new Creator<AddMCommentResponse>() {
        @Override
        public AddMCommentResponse createFromParcel(Parcel source) {
            return new AddMCommentResponse(source);
        }

        @Override
        public AddMCommentResponse[] newArray(int size) {
            return new AddMCommentResponse[size];
        }
    };
}
