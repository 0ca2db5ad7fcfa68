/*
 * Declares no fields of its own, so the request map is built entirely by the inherited
 * list-parameter getMap and the parcel carries only base data.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

/**
 * Request parameters of getMyComment (mpapi/api/mp/comment/getMyComment), getCommentList
 * (contentapi/api/content/getCommentList).
 */
public class CommentListParams extends BaseListParam {

    public CommentListParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the base fields, which matches the protected constructor reading only through
     * super; adding a field means changing both, in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected CommentListParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<CommentListParams> CREATOR = new Parcelable.Creator<CommentListParams>() {
        @Override
        public CommentListParams createFromParcel(Parcel source) {
            return new CommentListParams(source);
        }

        @Override
        public CommentListParams[] newArray(int size) {
            return new CommentListParams[size];
        }
    };
}
