/*
 * Carries a list of area entries on top of the base response fields and moves it through a Parcel,
 * base fields first and then the list.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class AreaListBean extends BaseResponse {
    private List<AreaBean> areas;

    public List<AreaBean> getAreas() {
        return areas;
    }

    public void setAreas(List<AreaBean> areas) {
        this.areas = areas;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.areas);
    }

    public AreaListBean() {
    }

    protected AreaListBean(Parcel in) {
        super(in);
        // readList fills an existing list rather than creating one, so an empty ArrayList is made
        // first. Each element is loaded with AreaBean's class loader.
        this.areas = new ArrayList<AreaBean>();
        in.readList(this.areas, AreaBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AreaListBean> CREATOR = new Creator<AreaListBean>() {
        @Override
        public AreaListBean createFromParcel(Parcel source) {
            return new AreaListBean(source);
        }

        @Override
        public AreaListBean[] newArray(int size) {
            return new AreaListBean[size];
        }
    };
}
