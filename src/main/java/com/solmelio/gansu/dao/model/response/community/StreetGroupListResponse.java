/*
 * Wraps a list of StreetGroupBean entries on top of the base response and makes the whole object
 * Parcelable. writeToParcel writes the base state and then the list, and the Parcel constructor
 * reads them back in the same order.
 */
package com.solmelio.gansu.dao.model.response.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class StreetGroupListResponse extends BaseResponse implements Parcelable {
    private List<StreetGroupBean> list;

    public StreetGroupListResponse() {

    }

    public List<StreetGroupBean> getList() {
        return list;
    }

    public void setList(List<StreetGroupBean> list) {
        this.list = list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    protected StreetGroupListResponse(Parcel in) {
        super(in);
        // Each element is rebuilt with StreetGroupBean's CREATOR, so that class must read its own
        // fields in its write order. A list written as null is read back as null.
        this.list = in.createTypedArrayList(StreetGroupBean.CREATOR);
    }

    public static final Creator<StreetGroupListResponse> CREATOR = new Creator<StreetGroupListResponse>() {
        @Override
        public StreetGroupListResponse createFromParcel(Parcel source) {
            return new StreetGroupListResponse(source);
        }

        @Override
        public StreetGroupListResponse[] newArray(int size) {
            return new StreetGroupListResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
