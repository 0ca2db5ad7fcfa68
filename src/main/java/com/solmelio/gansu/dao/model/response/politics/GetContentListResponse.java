/*
 * Returns a list of PoliticContentBean items as a BaseResponse. It moves through a Parcel as the
 * base fields followed by the list in one typed-list block.
 */
package com.solmelio.gansu.dao.model.response.politics;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class GetContentListResponse extends BaseResponse {
    /**
     * Null until it is set or read from a Parcel; a null list round-trips as null.
     */
    private List<PoliticContentBean> list;

    public GetContentListResponse() {
    }

    public List<PoliticContentBean> getList() {
        return list;
    }

    public void setList(List<PoliticContentBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList records the list size and then calls PoliticContentBean.writeToParcel for
        // each non-null element. createTypedArrayList in the Parcel constructor reverses this
        // using the matching CREATOR.
        dest.writeTypedList(this.list);
    }

    protected GetContentListResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(PoliticContentBean.CREATOR);
    }

    public static final Creator<GetContentListResponse> CREATOR = new Creator<GetContentListResponse>() {
        @Override
        public GetContentListResponse createFromParcel(Parcel source) {
            return new GetContentListResponse(source);
        }

        @Override
        public GetContentListResponse[] newArray(int size) {
            return new GetContentListResponse[size];
        }
    };
}
