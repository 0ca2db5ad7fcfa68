/*
 * Response model that carries a department list and a user id. It is filled from JSON through its
 * setters or rebuilt from a Parcel. The parcel layout puts the BaseResponse fields first, then
 * userId, then deptList as a typed list of Dept, and the constructor and writeToParcel must keep
 * that order.
 */
package com.solmelio.gansu.dao.model.response.department;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class AddDeptResponse extends BaseResponse {

    private List<Dept> deptList;
    private String userId;

    public List<Dept> getDeptList() {
        return deptList;
    }

    public String getUserId() {
        return userId;
    }

    public void setDeptList(List<Dept> deptList) {
        this.deptList = deptList;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public AddDeptResponse() {
    }

    /**
     * Reads in the same order writeToParcel writes: superclass fields, then userId, then the Dept
     * list. createTypedArrayList returns null when a null list was written.
     */
    protected AddDeptResponse(Parcel in) {
        super(in);
        userId = in.readString();
        deptList = in.createTypedArrayList(Dept.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(userId);
        dest.writeTypedList(deptList);
    }

    /**
     * Unlike the Parcel constructor, this reads only this class's two fields and not the
     * superclass part, so the source must already be positioned past that part.
     */
    public void readFromParcel(Parcel source) {
        userId = source.readString();
        deptList = source.createTypedArrayList(Dept.CREATOR);
    }

    public static final Parcelable.Creator<AddDeptResponse> CREATOR = new Parcelable.Creator<AddDeptResponse>() {
        @Override
        public AddDeptResponse createFromParcel(Parcel source) {
            return new AddDeptResponse(source);
        }

        @Override
        public AddDeptResponse[] newArray(int size) {
            return new AddDeptResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
