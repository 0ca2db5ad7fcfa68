/*
 * Wraps a list of RechargePresetBean entries on top of BaseResponse and parcels it after the
 * superclass data.
 */
package com.solmelio.gansu.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class RechargePresetResponse extends BaseResponse {
    private List<RechargePresetBean> list;

    public RechargePresetResponse() {
    }

    public List<RechargePresetBean> getList() {
        return list;
    }

    public void setList(List<RechargePresetBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList stores the count and then each bean through its own writeToParcel; a null
        // list is stored as a -1 count.
        dest.writeTypedList(this.list);
    }

    protected RechargePresetResponse(Parcel in) {
        super(in);
        // Returns null when -1 was stored; otherwise it returns a new ArrayList built by
        // RechargePresetBean.CREATOR.
        this.list = in.createTypedArrayList(RechargePresetBean.CREATOR);
    }

    public static final Creator<RechargePresetResponse> CREATOR = new Creator<RechargePresetResponse>() {
        @Override
        public RechargePresetResponse createFromParcel(Parcel source) {
            return new RechargePresetResponse(source);
        }

        @Override
        public RechargePresetResponse[] newArray(int size) {
            return new RechargePresetResponse[size];
        }
    };
}
