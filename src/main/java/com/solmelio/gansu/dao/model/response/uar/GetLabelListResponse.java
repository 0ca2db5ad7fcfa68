/*
 * Carries a list of label beans on top of the base response and moves both through a Parcel. The
 * parent's data goes first, then the list, and the Parcel constructor reads them back in that same
 * order.
 */
package com.solmelio.gansu.dao.model.response.uar;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.model.response.main.LabelBean;

import java.util.List;

public class GetLabelListResponse extends BaseResponse {
    private List<LabelBean> list;

    public GetLabelListResponse() {
    }

    public List<LabelBean> getList() {
        return list;
    }

    public void setList(List<LabelBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes a null list as a null marker, so it comes back as null rather than
        // as an empty list.
        dest.writeTypedList(this.list);
    }

    protected GetLabelListResponse(Parcel in) {
        super(in);
        // Each element is rebuilt through LabelBean.CREATOR into a new ArrayList, not the sender's
        // list instance.
        this.list = in.createTypedArrayList(LabelBean.CREATOR);
    }

    public static final Creator<GetLabelListResponse> CREATOR = new Creator<GetLabelListResponse>() {
        @Override
        public GetLabelListResponse createFromParcel(Parcel source) {
            return new GetLabelListResponse(source);
        }

        @Override
        public GetLabelListResponse[] newArray(int size) {
            return new GetLabelListResponse[size];
        }
    };
}
