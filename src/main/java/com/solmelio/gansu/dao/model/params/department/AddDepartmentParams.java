/*
 * Carries a name, a phone number and a department JSON string for a request, exposing them both as
 * string key-value pairs through getMap and as an Android Parcelable. writeToParcel and the Parcel
 * constructor handle the base part first and then the three strings in one fixed order, and both
 * sides must keep that order identical.
 */
package com.solmelio.gansu.dao.model.params.department;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class AddDepartmentParams extends BaseParam {
    private String realname;// 真实姓名
    private String phone; // 手机号
    private String joinDeptJson;

    public String getJoinDeptJson() {
        return joinDeptJson;
    }

    public void setJoinDeptJson(String joinDeptJson) {
        this.joinDeptJson = joinDeptJson;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Adds the three fields to the map returned by the base class; a null field is stored as a
        // null value under its key rather than being skipped, since HashMap accepts null values.
        HashMap<String,String> map = super.getMap();
        map.put("realname",realname);
        map.put("phone",phone);
        map.put("joinDeptJson",joinDeptJson);
        return map;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealname() {
        return realname;
    }

    /**
     * Refills the three fields from a parcel in the order realname, phone, joinDeptJson.
     */
    public void readFromParcel(Parcel in) {
        realname = in.readString();
        phone =in.readString();
        joinDeptJson =in.readString();

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest,flags);
        dest.writeString(realname);
        dest.writeString(phone);
        dest.writeString(joinDeptJson);
    }


    public static final Parcelable.Creator<AddDepartmentParams> CREATOR = new Parcelable.Creator<AddDepartmentParams>() {
        @Override
        public AddDepartmentParams createFromParcel(Parcel source) {
            return new AddDepartmentParams(source);
        }

        @Override
        public AddDepartmentParams[] newArray(int size) {
            return new AddDepartmentParams[size];
        }
    };

    /**
     * Must read exactly what writeToParcel wrote: the base fields through super(in), then the
     * three strings in the same order.
     */
    protected AddDepartmentParams(Parcel in) {
        super(in);
        realname=in.readString();
        phone=in.readString();
        joinDeptJson=in.readString();
    }

    public AddDepartmentParams() {
        super();
    }
}
