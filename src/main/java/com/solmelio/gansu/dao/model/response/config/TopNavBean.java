/*
 * Holds a list of NavListBean navigation entries and parcels it as a typed list, with each element
 * written through its own writeToParcel.
 */
package com.solmelio.gansu.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TopNavBean implements Parcelable {
    private List<NavListBean> navList;

    public TopNavBean() {
    }

    public List<NavListBean> getNavList() {
        return navList;
    }

    public void setNavList(List<NavListBean> navList) {
        this.navList = navList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores the element count first, or -1 for a null list, so
        // createTypedArrayList below returns null rather than an empty list when navList was never
        // set.
        dest.writeTypedList(this.navList);
    }

    protected TopNavBean(Parcel in) {
        this.navList = in.createTypedArrayList(NavListBean.CREATOR);
    }

    public static final Creator<TopNavBean> CREATOR = new Creator<TopNavBean>() {
        @Override
        public TopNavBean createFromParcel(Parcel source) {
            return new TopNavBean(source);
        }

        @Override
        public TopNavBean[] newArray(int size) {
            return new TopNavBean[size];
        }
    };
}
