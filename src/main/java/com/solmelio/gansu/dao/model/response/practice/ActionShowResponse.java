/*
 * A BaseResponse holding a list of ActionShowBean items. It parcels the base data followed by the
 * list, which createTypedArrayList rebuilds using ActionShowBean.CREATOR.
 */
package com.solmelio.gansu.dao.model.response.practice;

import java.util.List;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class ActionShowResponse extends BaseResponse {
    private List<ActionShowBean> list;

    public ActionShowResponse() {
    }

    public List<ActionShowBean> getList() {
        return list;
    }

    public void setList(List<ActionShowBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each non-null element writes its own BaseResponse data and fields, so both the outer and
        // the inner base data appear in the Parcel. A null list is written as a marker and read
        // back as null.
        dest.writeTypedList(this.list);
    }

    protected ActionShowResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(ActionShowBean.CREATOR);
    }

    public static final Creator<ActionShowResponse> CREATOR = new Creator<ActionShowResponse>() {
        @Override
        public ActionShowResponse createFromParcel(Parcel source) {
            return new ActionShowResponse(source);
        }

        @Override
        public ActionShowResponse[] newArray(int size) {
            return new ActionShowResponse[size];
        }
    };
}
