/*
 * Wraps a list of CodeListBean items in a BaseResponse. In a Parcel it writes the base fields
 * first and then the list as one typed-list block.
 */
package com.solmelio.gansu.dao.model.response.politics;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class GetCodeListResponse extends BaseResponse {

    private List<CodeListBean> list;

    public GetCodeListResponse() {
    }

    public List<CodeListBean> getList() {
        return list;
    }

    public void setList(List<CodeListBean> list) {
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

    protected GetCodeListResponse(Parcel in) {
        super(in);
        // CodeListBean.CREATOR rebuilds each non-null element. This read must follow super(in)
        // because writeToParcel puts the base data ahead of the list. A list written as null comes
        // back as null, not empty.
        this.list = in.createTypedArrayList(CodeListBean.CREATOR);
    }

    public static final Creator<GetCodeListResponse> CREATOR = new Creator<GetCodeListResponse>() {
        @Override
        public GetCodeListResponse createFromParcel(Parcel source) {
            return new GetCodeListResponse(source);
        }

        @Override
        public GetCodeListResponse[] newArray(int size) {
            return new GetCodeListResponse[size];
        }
    };
}
