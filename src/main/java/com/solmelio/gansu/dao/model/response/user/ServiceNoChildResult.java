/*
 * Carries a plain list of ServiceBean after the BaseResponse fields, with no grouping layer. It is
 * parceled as base fields then the list, and rebuilt in the same order.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class ServiceNoChildResult extends BaseResponse {
    private List<ServiceBean> list;

    public ServiceNoChildResult() {
    }

    public List<ServiceBean> getList() {
        return list;
    }

    public void setList(List<ServiceBean> list) {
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

    protected ServiceNoChildResult(Parcel in) {
        // The base fields come first in the parcel, so super(in) must read them before the list.
        super(in);
        // ServiceBean.CREATOR builds each element; a null list written by writeToParcel is read
        // back as null.
        this.list = in.createTypedArrayList(ServiceBean.CREATOR);
    }

    public static final Creator<ServiceNoChildResult> CREATOR = new Creator<ServiceNoChildResult>() {
        @Override
        public ServiceNoChildResult createFromParcel(Parcel source) {
            return new ServiceNoChildResult(source);
        }

        @Override
        public ServiceNoChildResult[] newArray(int size) {
            return new ServiceNoChildResult[size];
        }
    };
}
