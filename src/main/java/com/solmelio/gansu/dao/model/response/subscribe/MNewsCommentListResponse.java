/*
 * Wraps one page of comments on top of the paged base response, parcelling the base fields first
 * and then the comment list as a typed list.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseListResponse;

import java.util.List;

public class MNewsCommentListResponse extends BaseListResponse {
    public MNewsCommentListResponse() {
    }

    private List<MNewsCommentResponse> list;

    public List<MNewsCommentResponse> getList() {
        return list;
    }

    public void setList(List<MNewsCommentResponse> list) {
        this.list = list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes each comment through its own writeToParcel without class names, so
        // reading must use MNewsCommentResponse.CREATOR, as the constructor does. A null list
        // round-trips as null.
        dest.writeTypedList(this.list);
    }

    protected MNewsCommentListResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(MNewsCommentResponse.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MNewsCommentListResponse> CREATOR = new Creator<MNewsCommentListResponse>() {
        @Override
        public MNewsCommentListResponse createFromParcel(Parcel source) {
            return new MNewsCommentListResponse(source);
        }

        @Override
        public MNewsCommentListResponse[] newArray(int size) {
            return new MNewsCommentListResponse[size];
        }
    };
}
