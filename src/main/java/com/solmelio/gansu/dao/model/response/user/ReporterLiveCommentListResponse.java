/*
 * Wraps a list of LiveCommentBean entries on top of the BaseResponse fields. It is written to and
 * rebuilt from a Parcel in the same order: base fields, then the list.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.model.response.live.LiveCommentBean;

import java.util.List;

public class ReporterLiveCommentListResponse extends BaseResponse {
    private List<LiveCommentBean> list;

    public ReporterLiveCommentListResponse() {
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
        dest.writeTypedList(this.list);
    }

    protected ReporterLiveCommentListResponse(Parcel in) {
        // super(in) must run first because the base fields sit at the front of the parcel.
        super(in);
        // LiveCommentBean.CREATOR rebuilds each element; a list written as null comes back as
        // null, so callers of getList must handle both null and empty.
        this.list = in.createTypedArrayList(LiveCommentBean.CREATOR);
    }

    public static final Creator<ReporterLiveCommentListResponse> CREATOR = new Creator<ReporterLiveCommentListResponse>() {
        @Override
        public ReporterLiveCommentListResponse createFromParcel(Parcel source) {
            return new ReporterLiveCommentListResponse(source);
        }

        @Override
        public ReporterLiveCommentListResponse[] newArray(int size) {
            return new ReporterLiveCommentListResponse[size];
        }
    };
}
