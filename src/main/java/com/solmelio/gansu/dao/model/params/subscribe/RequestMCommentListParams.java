/*
 * Adds nothing to BaseListParam, so the comment-list request uses the inherited list parameters
 * and map unchanged. It is still its own Parcelable type, with a creator that rebuilds it from a
 * Parcel.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

/**
 * Request parameters of queryCommentList (mpapi/api/mp/comment/queryCommentList).
 */
public class RequestMCommentListParams extends BaseListParam {

    public RequestMCommentListParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // With no extra fields, both the write side and the Parcel constructor defer entirely to
        // the base class, which keeps the two in step.
        super.writeToParcel(dest, flags);
    }

    protected RequestMCommentListParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<RequestMCommentListParams> CREATOR = new Parcelable.Creator<RequestMCommentListParams>() {
        @Override
        public RequestMCommentListParams createFromParcel(Parcel source) {
            return new RequestMCommentListParams(source);
        }

        @Override
        public RequestMCommentListParams[] newArray(int size) {
            return new RequestMCommentListParams[size];
        }
    };
}
