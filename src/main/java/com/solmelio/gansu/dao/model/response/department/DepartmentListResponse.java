/*
 * List response that holds DepartmentInfo entries; they are written to the parcel after the
 * BaseListResponse fields.
 */
package com.solmelio.gansu.dao.model.response.department;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseListResponse;

import java.util.ArrayList;
import java.util.List;

public class DepartmentListResponse extends BaseListResponse {
    private List<DepartmentInfo> list;

    public List<DepartmentInfo> getList() {
        return list;
    }

    public void setList(List<DepartmentInfo> list) {
        this.list = list;
    }

    public DepartmentListResponse() {
    }

    /**
     * writeList stores each element together with its class name, so readList needs
     * DepartmentInfo's class loader to find its CREATOR. The list is created first because
     * readList fills a list that the caller supplies.
     */
    protected DepartmentListResponse(Parcel in) {
        super(in);
        this.list = new ArrayList<DepartmentInfo>();
        in.readList(this.list, DepartmentInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.list);
    }

    /**
     * Works like the Parcel constructor but skips the superclass part, and it replaces any list
     * held before.
     */
    public void readFromParcel(Parcel source) {
        this.list = new ArrayList<DepartmentInfo>();
        source.readList(this.list, DepartmentInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<DepartmentListResponse> CREATOR = new Parcelable.Creator<DepartmentListResponse>() {
        @Override
        public DepartmentListResponse createFromParcel(Parcel source) {
            return new DepartmentListResponse(source);
        }

        @Override
        public DepartmentListResponse[] newArray(int size) {
            return new DepartmentListResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
