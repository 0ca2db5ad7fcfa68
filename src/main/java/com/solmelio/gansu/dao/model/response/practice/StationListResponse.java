/*
 * Wraps a list of StationBean entries together with the shared response fields and moves them
 * through parcels. It writes the base fields and then the list, and reads them back in that order
 * with StationBean.CREATOR.
 */
package com.solmelio.gansu.dao.model.response.practice;

import java.util.List;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class StationListResponse extends BaseResponse {
    /**
     * Null comes back as null, and an empty list comes back as an empty ArrayList.
     */
    private List<StationBean> list;

    public StationListResponse() {
    }

    public List<StationBean> getList() {
        return list;
    }

    public void setList(List<StationBean> list) {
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

    protected StationListResponse(Parcel in) {
        super(in);
        // The elements are new StationBean objects, not the ones that were written.
        this.list = in.createTypedArrayList(StationBean.CREATOR);
    }

    public static final Creator<StationListResponse> CREATOR = new Creator<StationListResponse>() {
        @Override
        public StationListResponse createFromParcel(Parcel source) {
            return new StationListResponse(source);
        }

        @Override
        public StationListResponse[] newArray(int size) {
            return new StationListResponse[size];
        }
    };
}
