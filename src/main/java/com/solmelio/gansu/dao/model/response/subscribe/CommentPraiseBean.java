/*
 * Returns a praise count for a comment alongside the base response fields. The count is parcelled
 * as a single int after them, through writeToParcel and the protected constructor that CREATOR
 * calls.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

public class CommentPraiseBean extends BaseResponse {
    /**
     * Returned as stored; unlike getPraiseNum on the comment model, there is no adjustment when
     * the value is 0.
     */
    private int praiseNum;

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public CommentPraiseBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.praiseNum);
    }

    protected CommentPraiseBean(Parcel in) {
        super(in);
        this.praiseNum = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CommentPraiseBean> CREATOR = new Creator<CommentPraiseBean>() {
        @Override
        public CommentPraiseBean createFromParcel(Parcel source) {
            return new CommentPraiseBean(source);
        }

        @Override
        public CommentPraiseBean[] newArray(int size) {
            return new CommentPraiseBean[size];
        }
    };
}
