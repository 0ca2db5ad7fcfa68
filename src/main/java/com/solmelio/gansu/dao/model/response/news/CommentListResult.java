/*
 * Wraps a list of comments in BaseListDataBean typed to CommentBean; all of its data and parcel
 * handling comes from the base class, and this class adds only constructors and the CREATOR needed
 * to rebuild its exact type.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseListDataBean;

/**
 *  评论列表
 */
public class CommentListResult extends BaseListDataBean<CommentBean> {

    /**
     * Sets only the inherited _success flag; every other inherited field keeps whatever the base
     * class gives it.
     */
    public CommentListResult(boolean success) {
        this._success = success;
    }

    public CommentListResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adds nothing to the base class's output, so the Parcel constructor needs only super(in).
        super.writeToParcel(dest, flags);
    }

    protected CommentListResult(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<CommentListResult> CREATOR = new Parcelable.Creator<CommentListResult>() {
        @Override
        public CommentListResult createFromParcel(Parcel source) {
            return new CommentListResult(source);
        }

        @Override
        public CommentListResult[] newArray(int size) {
            return new CommentListResult[size];
        }
    };
}
