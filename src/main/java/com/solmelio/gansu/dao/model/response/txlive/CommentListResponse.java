package com.solmelio.gansu.dao.model.response.txlive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class CommentListResponse extends BaseResponse {

    public CommentListResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected CommentListResponse(Parcel in) {
        super(in);
    }

    public static final Creator<CommentListResponse> CREATOR = new Creator<CommentListResponse>() {
        @Override
        public CommentListResponse createFromParcel(Parcel source) {
            return new CommentListResponse(source);
        }

        @Override
        public CommentListResponse[] newArray(int size) {
            return new CommentListResponse[size];
        }
    };
}
