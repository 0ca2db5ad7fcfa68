/*
 * Department id and name pair, used as the elements of AddDeptResponse's typed list. The two
 * strings are written and read as deptId then deptName, and the Parcel constructor, writeToParcel
 * and readFromParcel must all keep that order.
 */
package com.solmelio.gansu.dao.model.response.department;

import android.os.Parcel;
import android.os.Parcelable;

public class Dept implements Parcelable {
    private String deptId;
    private String deptName;

    public String getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public Dept() {
    }

    protected Dept(Parcel in) {
        this.deptId = in.readString();
        this.deptName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deptId);
        dest.writeString(this.deptName);
    }

    public void readFromParcel(Parcel source) {
        this.deptId = source.readString();
        this.deptName = source.readString();
    }

    /**
     * Creator that createTypedArrayList in AddDeptResponse uses to rebuild each element.
     */
    public static final Creator<Dept> CREATOR = new Creator<Dept>() {
        @Override
        public Dept createFromParcel(Parcel source) {
            return new Dept(source);
        }

        @Override
        public Dept[] newArray(int size) {
            return new Dept[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
