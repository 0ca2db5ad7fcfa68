/*
 * Wraps a list of StreetBean entries on top of the base response and makes the whole object
 * Parcelable. It writes the base state before the list and reads both back in that order.
 */
package com.solmelio.gansu.dao.model.response.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class StreetListResponse extends BaseResponse implements Parcelable {
    private List<StreetBean> list;

    public StreetListResponse() {

    }


    public List<StreetBean> getList() {
        return list;
    }

    public void setList(List<StreetBean> list) {
        this.list = list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    protected StreetListResponse(Parcel in) {
        super(in);
        // Each element is rebuilt with StreetBean's CREATOR, so StreetBean must write and read its
        // own fields in matching order. A null list stays null.
        this.list = in.createTypedArrayList(StreetBean.CREATOR);
    }

    public static final Creator<StreetListResponse> CREATOR = new Creator<StreetListResponse>() {
        @Override
        public StreetListResponse createFromParcel(Parcel source) {
            return new StreetListResponse(source);
        }

        @Override
        public StreetListResponse[] newArray(int size) {
            return new StreetListResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
