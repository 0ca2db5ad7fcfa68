/*
 * Response holding a list of LiveCommentBean entries on top of the base response, flattened into
 * and restored from an Android Parcel.
 */
package com.solmelio.gansu.dao.model.response.txlive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.model.response.live.LiveCommentBean;

import java.util.List;

public class CommentListResponse extends BaseResponse {
    private List<LiveCommentBean> list;

    public CommentListResponse() {
    }

    public List<LiveCommentBean> getList() {
        return list;
    }

    public void setList(List<LiveCommentBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Writes a count and then each comment through LiveCommentBean's own writeToParcel; a null
        // list comes back as null from the read below.
        dest.writeTypedList(this.list);
    }

    protected CommentListResponse(Parcel in) {
        super(in);
        // LiveCommentBean.CREATOR rebuilds each element, so it must stay in step with the type
        // written above.
        this.list = in.createTypedArrayList(LiveCommentBean.CREATOR);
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
